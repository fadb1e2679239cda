/*
 * Builds the editors for every page of every software version in the same way as the main window
 * and checks that they are complete: each label, button and combo item has text, and each binding
 * is bound and reads its source. Three tests then drive a single version-110 editor and check the
 * bytes it reads from and writes to the settings image. Helpers find an editor by its page title,
 * read private fields by reflection, gather every BindingGroup field, and walk the component tree.
 */
package local.avrconfig.settings.pages;

import static local.avrconfig.tool.GuiTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;

import local.avrconfig.settings.DeviceSettings;
import local.avrconfig.settings.DeviceSettingsImage;
import local.avrconfig.tool.GuiTestSupport;
import local.uiutils.settings.SettingsPage;
import local.uiutils.settings.TitledSettingsPageEditor;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The pages of every software version, built the way SettingsPanel builds them.
 */
class SettingsPagesTest {

    @BeforeAll
    static void start() throws Exception {
        GuiTestSupport.launch();
    }

    @Test
    void everyPageOfEveryVersionHasItsTextsAndReadsEveryBinding() throws Exception {
        // Every version from 100 to 110 inclusive must be accepted by the factory.
        for (int version = 100; version <= 110; version++) {
            DeviceSettings settings = DeviceSettings.Factory.newInstance(version);
            for (SettingsPage page : settings.getPages()) {
                Component editor = onEdt(page::createEditor);
                String where = version + " " + page.getTitle();
                // The cast requires every editor to be a TitledSettingsPageEditor; any other type
                // fails here.
                assertNotNull(((TitledSettingsPageEditor) editor).getPageTitle(), where);
                for (Component c : components((Container) editor)) {
                    if (c instanceof JLabel || c instanceof AbstractButton) {
                        // A null text means a missing resource; the failure message names the
                        // version, the page title and the component's name.
                        String text = (c instanceof JLabel) ? ((JLabel) c).getText() : ((AbstractButton) c).getText();
                        assertNotNull(text, where + " " + c.getName());
                    }
                    if (c instanceof JComboBox) {
                        @SuppressWarnings("unchecked")
                        JComboBox<Object> combo = (JComboBox<Object>) c;
                        for (int i = 0; i < combo.getItemCount(); i++) {
                            Object item = combo.getItemAt(i);
                            // Each item is drawn through the combo's own renderer into a throwaway
                            // list, unselected and without focus, and the result is expected to be
                            // a JLabel.
                            JLabel cell = (JLabel) combo.getRenderer().getListCellRendererComponent(new JList<Object>(), item, i, false, false);
                            assertNotNull(cell.getText(), where + " item " + item);
                        }
                    }
                }
                // A binding whose source value fails to read means the bound property path does
                // not resolve.
                for (Binding<?, ?, ?, ?> binding : bindings(editor)) {
                    assertTrue(binding.isBound(), where);
                    assertFalse(binding.getSourceValueForTarget().failed(), where + " " + binding.getSourceProperty());
                }
            }
        }
    }

    @Test
    void outputRowShowsTheImageAndWritesTheChosenItem() throws Exception {
        DeviceSettings settings = DeviceSettings.Factory.newInstance(110);
        DeviceSettingsImage image = settings.getSettingsImage();
        // output 3 (index 2) is the 16-bit word at 8: function 5 in bits 4..15, pulse width 2 in bits 1..3
        image.write(8, new byte[] {(byte) ((5 << 4) | (2 << 1)), 0});
        Component editor = onEdt(() -> editor(settings, OutputPagePanelV8.class));
        // Each output row's combos are held in arrays, so index 2 is output 3.
        JComboBox<?> function = ((JComboBox<?>[]) field(editor, "jOutputFunctionComboBox"))[2];
        JComboBox<?> pulse = ((JComboBox<?>[]) field(editor, "jOutputPulseWidthComboBox"))[2];
        JComboBox<?> invert = ((JComboBox<?>[]) field(editor, "jOutputInvertComboBox"))[2];
        assertEquals(5, onEdt(function::getSelectedItem));
        assertEquals(2, onEdt(pulse::getSelectedItem));

        // Function 61 is 0x3D0 once shifted left by 4. The low byte becomes 0xD0 | 0x04 = 0xD4, so
        // the pulse width bits survive, and the high byte becomes 61>>4 = 3. Setting invert to
        // true sets bit 0 of byte 10.
        onEdt(() -> { function.setSelectedItem(61); invert.setSelectedItem(true); return null; });
        assertEquals((byte) ((61 << 4) | (2 << 1)), image.read(8));
        assertEquals((byte) (61 >> 4), image.read(9));
        assertEquals(1, image.read(10) & 0x01);
    }

    @Test
    void inputRowShowsTheImageAndWritesTheChosenItem() throws Exception {
        DeviceSettings settings = DeviceSettings.Factory.newInstance(110);
        DeviceSettingsImage image = settings.getSettingsImage();
        // input 2 (index 1): function byte at 110 + 2
        image.write(112, (byte) 3);
        Component editor = onEdt(() -> editor(settings, InputPagePanelV3.class));
        JComboBox<?> function = ((JComboBox<?>[]) field(editor, "jInputFunctionComboBox"))[1];
        assertEquals(3, onEdt(function::getSelectedItem));
        // Choosing item 9 writes it straight into the image, with no separate store step.
        onEdt(() -> { function.setSelectedItem(9); return null; });
        assertEquals(9, image.read(112));
    }

    @Test
    void wipersPageIsListedFrom102AndSetsFeaturesBit3() throws Exception {
        for (int version = 100; version <= 110; version++) {
            boolean listed = false;
            for (SettingsPage page : DeviceSettings.Factory.newInstance(version).getPages()) {
                // Pages are matched by title, and the title equals the editor's simple class name.
                listed |= page.getTitle().equals("WipersPagePanelV1");
            }
            assertEquals(version >= 102, listed, "version " + version);
        }
        DeviceSettings settings = DeviceSettings.Factory.newInstance(110);
        Component editor = onEdt(() -> editor(settings, WipersPagePanelV1.class));
        JCheckBox box = GuiTestSupport.find((Container) editor, "jActivateCheckBox", JCheckBox.class);
        onEdt(() -> { box.doClick(); return null; });
        // features start at byte 40 in the 110 layout
        assertEquals(0x08, settings.getSettingsImage().read(40));
    }

    /**
     * Package-private because LightShowTest also uses it; the first page whose title equals the
     * class's simple name supplies the editor, and a missing page fails the test.
     */
    static Component editor(DeviceSettings settings, Class<?> editorClass) {
        for (SettingsPage page : settings.getPages()) {
            if (page.getTitle().equals(editorClass.getSimpleName())) {
                return page.createEditor();
            }
        }
        throw new AssertionError(editorClass + " not listed");
    }

    /**
     * Only fields declared by the runtime class itself are found, not inherited ones;
     * setAccessible allows private fields to be read.
     */
    static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * A field counts only if its declared type is exactly BindingGroup, and only the editor
     * class's own fields are searched.
     */
    private static List<Binding> bindings(Component editor) throws Exception {
        List<Binding> result = new ArrayList<>();
        for (Field field : editor.getClass().getDeclaredFields()) {
            if (field.getType() == BindingGroup.class) {
                result.addAll(((BindingGroup) field(editor, field.getName())).getBindings());
            }
        }
        return result;
    }

    /**
     * The children are listed depth-first, each before its descendants, and the root itself is
     * left out.
     */
    private static List<Component> components(Container root) {
        List<Component> result = new ArrayList<>();
        for (Component child : root.getComponents()) {
            result.add(child);
            if (child instanceof Container) {
                result.addAll(components((Container) child));
            }
        }
        return result;
    }
}
