/*
 * Keeps the newest rows of a Swing table in a fixed-size ring buffer, dropping the oldest first,
 * and adds new rows in batches. Subclasses call addRow, which queues the row and starts a one-shot
 * timer; when it fires on the event thread, updateAll moves the batch into the ring and fires
 * delete and insert events. The model's own monitor guards the ring and the queue. clear also runs
 * on the event thread.
 */
package local.uiutils.monitortable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.table.AbstractTableModel;

/**
 * Column count and cell values are left to subclasses, which read stored rows through getRow.
 */
public abstract class MonitorTableModel extends AbstractTableModel {

    public MonitorTableModel(int max_rows, int insert_delay_m_sec) {
        this.rows = new Object[max_rows];
        rowsStart = 0;
        rowsSize = 0;

        // The queue starts with room for half the capacity, but no fewer than 100 entries, and
        // grows past that if needed.
        insertRows = new ArrayList<Object>(Math.max(max_rows / 2,100));
        insertTimer = new Timer(insert_delay_m_sec, new InternalActionListener());
        // One-shot timer: addRow restarts it for each new batch, so an idle model has no timer
        // running.
        insertTimer.setRepeats(false);
    }

    public int getRowCount() {
        synchronized (this) {
            return rowsSize;
        }
    }

    protected Object getRow(int index) {
        synchronized (this) {
            if (index < 0 || index >= rowsSize) {
                throw new IndexOutOfBoundsException();
            }
            // Indexes count from the oldest kept row: with length 5, start 3 and index 3, the slot
            // is (3+3)%5 = 1.
            return rows[(rowsStart + index) % rows.length];
        }
    }

    protected void addRow(Object row) {
        synchronized (this) {
            // Only the first row of a batch starts the timer, so a burst of adds becomes one
            // update after the delay.
            boolean start_timer = insertRows.isEmpty();
            insertRows.add(row);
            if (start_timer) {
                insertTimer.start();
            }
        }
    }

    public void clear() {
        Runnable r = new Runnable() {
            public void run() {
                synchronized (MonitorTableModel.this) {
                    if (rowsSize > 0) {
                        int last_index = rowsSize - 1;
                        // Moving start past every row empties the ring without writing to any
                        // array slot.
                        rowsStart = (rowsStart + rowsSize) % rows.length;
                        rowsSize = 0;
                        fireTableRowsDeleted(0, last_index);
                    }
                }
            }
        };

        // Runs inline on the event thread and otherwise waits for it there; checked failures are
        // wrapped in RuntimeException.
        if (SwingUtilities.isEventDispatchThread()) {
            r.run();
        } else {
            try {
                SwingUtilities.invokeAndWait(r);
            } catch (RuntimeException e) {
                throw e;
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected void updateAll() {
        synchronized (this) {
            // Stop the timer, since this batch is handled now.
            insertTimer.stop();
            if (!insertRows.isEmpty()) {
                // Drops the oldest rows only when the batch overflows the free space, and never
                // more than are held. With length 5, size 4 and 3 pending, free space is 1, so
                // min(2,4) = 2 rows are deleted (rows 0..1), then rows 2..4 are inserted.
                int rows_delete = insertRows.size() > (rows.length - rowsSize) ? Math.min(insertRows.size() - (rows.length - rowsSize), rowsSize) : 0;
                if (rows_delete > 0) {
                    rowsSize -= rows_delete;
                    rowsStart = (rowsStart + rows_delete) % rows.length;
                    fireTableRowsDeleted(0, rows_delete - 1);
                }

                int insert_first = rowsSize;
                for (Object row : insertRows) {
                    if (rowsSize < rows.length) {
                        rows[(rowsStart + rowsSize) % rows.length] = row;
                        ++rowsSize;
                    } else {
                        // With a full buffer, start + size is the oldest row's slot: the new row
                        // takes it, then start moves on to the next oldest row.
                        rows[(rowsStart + rowsSize) % rows.length] = row;
                        rowsStart = (rowsStart + 1) % rows.length;
                    }
                }
                insertRows.clear();
                fireTableRowsInserted(insert_first, rowsSize - 1);
            }
        }
    }
    protected final Object[] rows;
    private int rowsStart;
    private int rowsSize;
    private final ArrayList<Object> insertRows;
    private final Timer insertTimer;

    private class InternalActionListener implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            updateAll();
        }
    }
}
