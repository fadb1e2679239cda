/*
 * Runs the version-110 light show page inside real Swing components, with all component work done
 * on the event dispatch thread through GuiTestSupport. Each test builds new settings and a new
 * page editor, so no state carries over between tests. Clicks that open a modal dialog or a file
 * chooser are posted with later, and the test then waits for the window to appear. The tests cover
 * OK against Cancel in the edit box, the step's property-change names, saving and loading a
 * program file, and the error box for a malformed file.
 */
package local.avrconfig.settings.pages;

import static local.avrconfig.tool.GuiTestSupport.find;
import static local.avrconfig.tool.GuiTestSupport.later;
import static local.avrconfig.tool.GuiTestSupport.onEdt;
import static local.avrconfig.tool.GuiTestSupport.waitFor;
import static local.avrconfig.tool.GuiTestSupport.waitForWindow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import local.avrconfig.settings.DeviceSettings;
import local.avrconfig.settings.structure.LightShowSettingsSW100;
import local.avrconfig.settings.structure.RootSettingsSW110;
import local.avrconfig.tool.ErrorBox;
import local.avrconfig.tool.GuiTestSupport;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The light show page of version 110 (LightShowPagePanelV2): its edit dialog and its program files.
 */
class LightShowTest {

    /**
     * JUnit provides a new temporary directory for each test, so saved program files never carry
     * over.
     */
    @TempDir
    Path dir;
    private Container page;
    private LightShowSettingsSW100 lightShow;

    @BeforeAll
    static void start() throws Exception {
        // The application is started once for every test in this class.
        GuiTestSupport.launch();
    }

    @BeforeEach
    void createPage() throws Exception {
        DeviceSettings settings = DeviceSettings.Factory.newInstance(110);
        lightShow = ((RootSettingsSW110) settings.getSettingsRoot()).getLightShow();
        // The editor is created on the event dispatch thread and picked out by its class name from
        // the pages of these settings.
        page = (Container) onEdt(() -> SettingsPagesTest.editor(settings, LightShowPagePanelV2.class));
    }

    @Test
    void editOkWritesEveryStepSlotAndTheCountWhileCancelWritesNothing() throws Exception {
        // The count is 1, yet slot 5 also holds a duration. Slot 5 reads 0 after OK, which shows
        // that OK writes every slot and not just the counted steps.
        lightShow.setNumSteps(1);
        lightShow.getSteps()[0].setDuration(700);
        lightShow.getSteps()[5].setDuration(999);

        LightShowEditBox box = openEditor();
        assertEquals(1, (int) onEdt(box::getNumSteps));
        onEdt(() -> {
            JTable table = find(box, "jStepsTable", JTable.class);
            // The two check boxes set lights on the selected step 0; the checks below read these
            // as front mask 0x0001 and rear mask 0x0100.
            table.setRowSelectionInterval(0, 0);
            find(box, "jFULCheckBox", javax.swing.JCheckBox.class).doClick();
            find(box, "jRFCheckBox", javax.swing.JCheckBox.class).doClick();
            // A rejected duration, then Enter on emptied text, keeps the step's duration.
            table.editCellAt(0, 0);
            JTextField editor = (JTextField) table.getEditorComponent();
            // 150 is refused, so the cell stays in edit mode; an empty text then ends editing and
            // leaves the duration at 700.
            editor.setText("150");
            editor.postActionEvent();
            assertTrue(table.isEditing());
            editor.setText("");
            editor.postActionEvent();
            assertFalse(table.isEditing());
            // Insert adds a step with the duration 500, which raises the count to 2 once OK is
            // pressed.
            find(box, "jInsertButton", JButton.class).doClick();
            return null;
        });
        later(() -> find(box, "jOKButton", JButton.class).doClick());
        waitFor(() -> !box.isShowing());

        assertEquals(2, lightShow.getNumSteps());
        assertEquals(700, lightShow.getSteps()[0].getDuration());
        assertEquals(0x0001, lightShow.getSteps()[0].getLightsMaskFront());
        assertEquals(0x0100, lightShow.getSteps()[0].getLightsMaskRear());
        assertEquals(500, lightShow.getSteps()[1].getDuration());
        // Slot 5 had 999 before the box opened; OK overwrote it with the dialog's empty slot.
        assertEquals(0, lightShow.getSteps()[5].getDuration());

        // After Cancel the inserted step is gone, so the count stays at 2.
        LightShowEditBox cancelled = openEditor();
        onEdt(() -> { find(cancelled, "jInsertButton", JButton.class).doClick(); return null; });
        later(() -> find(cancelled, "jCancelButton", JButton.class).doClick());
        waitFor(() -> !cancelled.isShowing());
        assertEquals(2, lightShow.getNumSteps());
    }

    @Test
    void eachLightFiresItsChangeUnderItsPropertyName() throws Exception {
        LightShowStep step = new LightShowStep();
        List<String> fired = new ArrayList<>();
        step.addPropertyChangeListener(e -> fired.add(e.getPropertyName()));
        int lights = 0;
        // Every bean property whose name starts with "light" and has a setter is called with true,
        // and the first event it fires must carry that property's name.
        for (PropertyDescriptor light : Introspector.getBeanInfo(LightShowStep.class).getPropertyDescriptors()) {
            if (light.getName().startsWith("light") && light.getWriteMethod() != null) {
                fired.clear();
                light.getWriteMethod().invoke(step, true);
                assertEquals(light.getName(), fired.get(0));
                lights++;
            }
        }
        // Adding or removing a light property changes this expected count of 22.
        assertEquals(22, lights);
    }

    @Test
    void saveThenLoadGivesBackTheSameProgram() throws Exception {
        // Step i gets duration 100*(i+1), front mask 0x1F3F>>i and rear mask 0x0400>>i; for step 1
        // that is 200, 0xF9F and 0x200.
        lightShow.setNumSteps(3);
        for (int i = 0; i < 3; i++) {
            lightShow.getSteps()[i].setDuration(100 * (i + 1));
            lightShow.getSteps()[i].setLightsMaskFront(0x1F3F >> i);
            lightShow.getSteps()[i].setLightsMaskRear(0x0400 >> i);
        }
        // The file name is given without an extension, and the saved file gains ".lightshow".
        chooseFile("jSaveButton", "Save light show program", new File(dir.toFile(), "show"));
        Path saved = dir.resolve("show.lightshow");
        // The file may be written after approveSelection returns, so the test polls until the file
        // exists and is not empty.
        waitFor(() -> Files.exists(saved) && Files.size(saved) > 0);
        String program = Files.readString(saved);

        // The count and one slot are cleared, so that the load can be seen to restore them.
        lightShow.setNumSteps(0);
        lightShow.getSteps()[1].setDuration(0);
        chooseFile("jLoadButton", "Load light show program", saved.toFile());
        waitFor(() -> lightShow.getNumSteps() == 3);
        assertEquals(200, lightShow.getSteps()[1].getDuration());
        assertEquals(0x1F3F >> 1, lightShow.getSteps()[1].getLightsMaskFront());
        assertEquals(0x0400 >> 2, lightShow.getSteps()[2].getLightsMaskRear());
        // Each line holds the decimal duration, then the front and rear masks in lowercase hex
        // without a prefix, separated by commas and ended by a newline.
        assertEquals("100,1f3f,400\n200,f9f,200\n300,7cf,100\n", program);
    }

    @Test
    void malformedFileEndsInTheErrorBoxNamingTheRow() throws Exception {
        Path file = dir.resolve("bad.lightshow");
        // The second line is empty and the third has only two fields; the error detail must name
        // record 2.
        Files.writeString(file, "100,1,2\n\n200,3\n");
        chooseFile("jLoadButton", "Load light show program", file.toFile());
        ErrorBox box = waitForWindow(ErrorBox.class);
        assertEquals("Could not load the light show program.", onEdt(() -> find(box, "jMessageLabel", JLabel.class).getText()));
        assertTrue(onEdt(box::getDetailText).contains("Format error: invalid record, 2"));
        later(() -> find(box, "jCloseButton", JButton.class).doClick());
        waitFor(() -> !box.isShowing());
    }

    private LightShowEditBox openEditor() throws Exception {
        // The click opens a modal dialog whose show call does not return until the dialog closes,
        // so it is posted with later rather than run and awaited.
        later(() -> find(page, "jEditProgramButton", JButton.class).doClick());
        return waitForWindow(LightShowEditBox.class);
    }

    private void chooseFile(String button, String title, File file) throws Exception {
        later(() -> find(page, button, JButton.class).doClick());
        // Polls every 50 ms for up to 10 seconds for a showing dialog with the given title, and
        // takes the JFileChooser inside it.
        JFileChooser chooser = onEdt(() -> null);
        for (long end = System.currentTimeMillis() + 10000; chooser == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            chooser = onEdt(() -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle())) {
                        return find((Container) w, null, JFileChooser.class);
                    }
                }
                return null;
            });
        }
        // The lambda below needs an effectively final copy, because chooser is reassigned inside
        // the loop.
        JFileChooser found = chooser;
        // Setting the file and then calling approveSelection acts like choosing the file and
        // pressing the approve button.
        onEdt(() -> { found.setSelectedFile(file); found.approveSelection(); return null; });
    }
}
