/*
 * Starts the application with the -DEMO argument, connects through the menu and checks what the
 * main frame then shows. It checks the device labels and the number of page tree rows, and that
 * the main frame is the only window showing.
 */
package local.avrconfig.tool;

import static local.avrconfig.tool.GuiTestSupport.find;
import static local.avrconfig.tool.GuiTestSupport.later;
import static local.avrconfig.tool.GuiTestSupport.onEdt;
import static local.avrconfig.tool.GuiTestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTree;

import org.junit.jupiter.api.Test;

class DemoModeTest {

    @Test
    void demoConnectShowsTheVersion107PagesWithoutADialog() throws Exception {
        AVRConfigToolApp app = GuiTestSupport.launch("-DEMO");
        JFrame frame = onEdt(() -> app.getMainFrame());
        // The click goes through later rather than onEdt so that the test thread is not blocked if
        // the action opens a modal dialog. The enabled Disconnect item then marks the connect as
        // done.
        later(() -> find(frame.getJMenuBar(), "jConnectDeviceMenuItem", JMenuItem.class).doClick());
        waitFor(() -> find(frame.getJMenuBar(), "jDisconnectDeviceMenuItem", JMenuItem.class).isEnabled());

        assertEquals("S/N: DEMO", onEdt(() -> find(frame, "jDeviceSerialLabel", JLabel.class).getText()));
        assertEquals("SW: 107", onEdt(() -> find(frame, "jDeviceSWVersionLabel", JLabel.class).getText()));
        // The hardware version is shown as eight hex digits after 0x.
        assertEquals("HW: 0x00000101", onEdt(() -> find(frame, "jDeviceHWVersionLabel", JLabel.class).getText()));
        assertEquals("USB: DEMO", onEdt(() -> find(frame, "jDeviceUSBSerialLabel", JLabel.class).getText()));
        // A null name matches the first JTree found depth first in the frame; getRowCount counts
        // only the rows currently shown.
        assertEquals(15, (int) onEdt(() -> find(frame, null, JTree.class).getRowCount()));
        // Window.getWindows also returns hidden windows, so only another window that is showing
        // fails the check.
        for (Window w : Window.getWindows()) {
            assertTrue(w == frame || !w.isShowing(), "no dialog opens in demo mode");
        }
    }
}
