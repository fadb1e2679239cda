/*
 * Sets pages on a SettingsPanel and reads its private components through reflection, to check how
 * pages become cards, tree rows and title text. One page's editor is a plain label; the other's
 * editor supplies its own title.
 */
package local.uiutils.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.lang.reflect.Field;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;

import org.junit.jupiter.api.Test;

class SettingsPanelTest {

    /**
     * Its getPageTitle replaces the page's own title, both in the tree row and in the title label.
     */
    static class TitledEditor extends JLabel implements TitledSettingsPageEditor {
        public String getPageTitle() {
            return "Editor title";
        }
    }

    static SettingsPage page(String title, Component editor) {
        return new SettingsPage() {
            public String getTitle() {
                return title;
            }

            public SettingsPage[] getSubPages() {
                return null;
            }

            public Component createEditor() {
                return editor;
            }
        };
    }

    private final JLabel first = new JLabel("first");
    private final TitledEditor second = new TitledEditor();
    private final SettingsPanel panel = new SettingsPanel();

    @Test
    void setSettingsShowsACardPerPageWithTheFirstSelected() throws Exception {
        panel.setSettings(() -> new SettingsPage[] {page("Page one", first), page("Page two", second)});
        // There is one card per page plus one more; the null-settings test shows that this extra
        // card is the one left on its own.
        assertEquals(3, ((JPanel) field("jPageBodyPanel")).getComponentCount());
        assertTrue(first.isVisible());
        // Only the selected page's editor is visible; the other cards are hidden.
        assertFalse(second.isVisible());
        assertEquals("Page one", ((JLabel) field("jPageTitleLabel")).getText());
        assertEquals(0, ((JTree) field("jPagesTree")).getMinSelectionRow());
    }

    @Test
    void titledEditorsTitleWinsOverThePagesTitle() throws Exception {
        panel.setSettings(() -> new SettingsPage[] {page("Page one", first), page("Page two", second)});
        JTree tree = (JTree) field("jPagesTree");
        // Selecting row 1 picks the second page, which switches both the visible card and the
        // title.
        tree.setSelectionRow(1);
        assertEquals("Editor title", tree.getPathForRow(1).getLastPathComponent().toString());
        assertEquals("Editor title", ((JLabel) field("jPageTitleLabel")).getText());
        assertTrue(second.isVisible());
    }

    @Test
    void nullSettingsShowTheEmptyCard() throws Exception {
        panel.setSettings(() -> new SettingsPage[] {page("Page one", first)});
        // Setting null after a page removes that page's card, hides the title panel and empties
        // the tree.
        panel.setSettings(null);
        assertEquals(1, ((JPanel) field("jPageBodyPanel")).getComponentCount());
        assertFalse(((JPanel) field("jPageTitlePanel")).isVisible());
        assertEquals(0, ((JTree) field("jPagesTree")).getRowCount());
    }

    /**
     * Fields are looked up by name at run time, so renaming them in SettingsPanel breaks these
     * tests only when they run, not when they compile.
     */
    private Object field(String name) throws Exception {
        Field field = SettingsPanel.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(panel);
    }
}
