/*
 * Builds one window on the event thread, with a settings panel of two pages above a table of
 * messages. Each settings page's editor is a plain label, and the table's single column shows each
 * row object as it is.
 */
import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import local.uiutils.monitortable.MonitorTableModel;
import local.uiutils.settings.SettingsPage;
import local.uiutils.settings.SettingsPanel;

/**
 * The UI utilities library in one frame: a SettingsPanel with two pages above a JTable over a
 * MonitorTableModel that keeps the newest five of the rows fed to it.
 * Run: java -cp uiutils/target/classes examples/UiUtilsExample.java
 */
public class UiUtilsExample {

    /**
     * Rows go in through the superclass's addRow and come back out through getRow, so the
     * superclass decides when and how many rows the table sees.
     */
    static class MessageModel extends MonitorTableModel {
        MessageModel() {
            super(5, 200);
        }

        void add(String message) {
            addRow(message);
        }

        public int getColumnCount() {
            return 1;
        }

        public String getColumnName(int column) {
            return "Message";
        }

        /**
         * The column is ignored because there is only one; the row object is the message string
         * itself.
         */
        public Object getValueAt(int row, int column) {
            return getRow(row);
        }
    }

    static SettingsPage page(String title, String text) {
        return new SettingsPage() {
            public String getTitle() {
                return title;
            }

            public SettingsPage[] getSubPages() {
                return null;
            }

            public Component createEditor() {
                return new JLabel(text);
            }
        };
    }

    public static void main(String[] args) {
        // All the Swing objects are built inside invokeLater, so they are created on the event
        // thread.
        SwingUtilities.invokeLater(() -> {
            SettingsPanel settings = new SettingsPanel();
            settings.setSettings(() -> new SettingsPage[] {
                page("General", "General settings"),
                page("Network", "Network settings"),
            });

            MessageModel model = new MessageModel();
            // Seven messages go into a model that keeps five, so once the model has taken them,
            // the table shows Message 3 to Message 7 with the oldest first.
            for (int i = 1; i <= 7; i++) {
                model.add("Message " + i);
            }

            JFrame frame = new JFrame("UI utilities example");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            // The vertical split puts the settings panel on top and the scrolled table below it.
            frame.add(new JSplitPane(JSplitPane.VERTICAL_SPLIT, settings, new JScrollPane(new JTable(model))), BorderLayout.CENTER);
            frame.setSize(500, 400);
            frame.setVisible(true);
        });
    }
}
