/*
 * Checks three things about MonitorTableModel: added rows are held back and then published
 * together, rows past the limit are dropped oldest first, and clear empties the model. Each table
 * event the model fires is recorded as "insert a-b" or "delete a-b".
 */
package local.uiutils.monitortable;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;

import org.junit.jupiter.api.Test;

class MonitorTableModelTest {

    static class Model extends MonitorTableModel {
        final List<String> events = new ArrayList<>();

        Model(int maxRows) {
            super(maxRows, 50);
            // Any event type other than INSERT is written as delete.
            addTableModelListener(e -> events.add((e.getType() == TableModelEvent.INSERT ? "insert " : "delete ") + e.getFirstRow() + "-" + e.getLastRow()));
        }

        void add(String... values) {
            for (String value : values) {
                addRow(value);
            }
        }

        List<Object> rows() {
            List<Object> result = new ArrayList<>();
            for (int i = 0; i < getRowCount(); i++) {
                result.add(getRow(i));
            }
            return result;
        }

        public int getColumnCount() {
            return 1;
        }

        public Object getValueAt(int row, int column) {
            return getRow(row);
        }
    }

    /**
     * Sleeps well past the 50 given to the constructor, then drains the event queue with an empty
     * invokeAndWait so that any queued model work has run.
     */
    private static void flush(Model model) throws Exception {
        Thread.sleep(200);
        SwingUtilities.invokeAndWait(() -> { });
    }

    @Test
    void queuedRowsAppearTogetherAfterTheDelayOldestFirst() throws Exception {
        Model model = new Model(5);
        model.add("r1", "r2");
        // Straight after addRow, no row is visible yet.
        assertEquals(0, model.getRowCount());
        flush(model);
        assertEquals(List.of("r1", "r2"), model.rows());
        assertEquals(List.of("insert 0-1"), model.events);
    }

    @Test
    void overflowKeepsTheNewestRowsInOrder() throws Exception {
        Model model = new Model(3);
        model.add("r1", "r2", "r3", "r4", "r5");
        flush(model);
        // Five rows against a limit of three: r1 and r2 are dropped.
        assertEquals(List.of("r3", "r4", "r5"), model.rows());

        model.add("r6", "r7");
        flush(model);
        assertEquals(List.of("r5", "r6", "r7"), model.rows());
        // Adding r6 and r7 to r3, r4 and r5 pushes out two rows. The second event removes rows 0
        // to 1 (r3 and r4), so old rows are deleted before the new ones are inserted.
        assertEquals("delete 0-1", model.events.get(1));
    }

    @Test
    void clearEmptiesTheModel() throws Exception {
        Model model = new Model(3);
        model.add("r1", "r2");
        flush(model);
        model.clear();
        assertEquals(0, model.getRowCount());
        // clear fires one delete that spans both rows, straight after the first insert.
        assertEquals("delete 0-1", model.events.get(1));
    }
}
