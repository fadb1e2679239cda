/*
 * Drives the running application's main window from start to end: connecting, device selection,
 * reading and storing settings, disconnecting, the about box and the error box. The application is
 * launched once and its frame is shared by every test. Before each test the avrdevice.eeprom
 * system property points to a new file in the test's temporary directory. After each test the
 * device is disconnected if it is still connected, so the next test starts with no device.
 * Components are found by name, clicks that open dialogs are posted with later, and results are
 * awaited with waitFor or waitForWindow.
 */
package local.avrconfig.tool;

import static local.avrconfig.tool.GuiTestSupport.find;
import static local.avrconfig.tool.GuiTestSupport.later;
import static local.avrconfig.tool.GuiTestSupport.onEdt;
import static local.avrconfig.tool.GuiTestSupport.waitFor;
import static local.avrconfig.tool.GuiTestSupport.waitForWindow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSpinner;

import local.avrconfig.util.CRC16;
import local.serialchannel.SerialD2XXEnumerator.SerialD2XXPort;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The main window against the device stand-in (software version 110, doorLock.speed at byte 102).
 */
class AVRConfigToolViewTest {

    /**
     * These are static because the application is launched once for the whole class.
     */
    private static AVRConfigToolApp app;
    private static JFrame frame;

    @TempDir
    Path dir;
    private Path eeprom;

    @BeforeAll
    static void start() throws Exception {
        app = GuiTestSupport.launch();
        frame = onEdt(() -> app.getMainFrame());
    }

    @BeforeEach
    void useFreshEeprom() {
        eeprom = dir.resolve("device.eeprom");
        // The EEPROM path is set before the test connects; clearing avrdevice.swVersion removes
        // the override that the unsupported-version test sets.
        System.setProperty("avrdevice.eeprom", eeprom.toString());
        System.clearProperty("avrdevice.swVersion");
    }

    @AfterEach
    void disconnect() throws Exception {
        // The test waits until Connect is enabled again, so the next test starts with no device
        // connected.
        if (onEdt(() -> item("jDisconnectDeviceMenuItem").isEnabled())) {
            later(() -> item("jDisconnectDeviceMenuItem").doClick());
            waitFor(() -> item("jConnectDeviceMenuItem").isEnabled());
        }
    }

    /**
     * This start state also holds after other tests, because each of them ends by disconnecting.
     */
    @Test
    void startShowsTheNoDeviceCardWithOnlyConnectEnabled() throws Exception {
        assertTrue(onEdt(() -> find(frame, "jNoDeviceLabel", JLabel.class).isShowing()));
        assertTrue(onEdt(() -> item("jConnectDeviceMenuItem").isEnabled()));
        assertFalse(onEdt(() -> item("jDisconnectDeviceMenuItem").isEnabled()));
        assertFalse(onEdt(() -> item("jStoreSettingsMenuItem").isEnabled()));
        assertFalse(onEdt(() -> find(frame, "jStoreSettingsButton", JButton.class).isEnabled()));
    }

    @Test
    void deviceSelectBoxListsOnlyTheModulePortAndCancelConnectsNothing() throws Exception {
        later(() -> item("jConnectDeviceMenuItem").doClick());
        DeviceSelectBox box = waitForWindow(DeviceSelectBox.class);
        JList<?> list = onEdt(() -> find(box, "jDeviceList", JList.class));
        waitFor(() -> list.getModel().getSize() > 0);
        // Exactly one port is listed, and its product id must be 0x6037.
        assertEquals(1, (int) onEdt(() -> list.getModel().getSize()));
        SerialD2XXPort port = (SerialD2XXPort) onEdt(() -> list.getModel().getElementAt(0));
        assertEquals(0x6037, port.getPid());
        JButton ok = onEdt(() -> find(box, "jOkButton", JButton.class));
        // OK stays disabled until a list entry is selected.
        assertFalse(onEdt(() -> ok.isEnabled()));
        assertTrue(onEdt(() -> { list.setSelectedIndex(0); return ok.isEnabled(); }));

        later(() -> find(box, "jCancelButton", JButton.class).doClick());
        waitFor(() -> !box.isShowing());
        assertTrue(onEdt(() -> find(frame, "jNoDeviceLabel", JLabel.class).isShowing()));
        assertTrue(onEdt(() -> item("jConnectDeviceMenuItem").isEnabled()));
    }

    @Test
    void connectReadsTheEepromIntoTheSettingsPages() throws Exception {
        // The file is 1024 zero bytes except for byte 102, so the door lock speed spinner must
        // show 7 after connecting.
        byte[] data = new byte[1024];
        data[102] = 7;
        Files.write(eeprom, data);

        connect();
        assertEquals(7, onEdt(() -> doorLockSpeed().getValue()));
        // The serial number, software version, hardware version and USB serial labels are filled
        // from the device on connect.
        assertEquals("S/N: AVR00001", label("jDeviceSerialLabel"));
        assertEquals("SW: 110", label("jDeviceSWVersionLabel"));
        assertEquals("HW: 0x00000101", label("jDeviceHWVersionLabel"));
        assertEquals("USB: AVR00001", label("jDeviceUSBSerialLabel"));
        waitFor(() -> "Device connected and settings read.".equals(label("statusMessageLabel")));
    }

    @Test
    void unsupportedSoftwareVersionEndsInTheErrorBox() throws Exception {
        // The version 99 is outside the range the factory accepts, so connecting fails and the
        // factory's message ends up in the error box's detail text.
        System.setProperty("avrdevice.swVersion", "99");
        chooseDevice();
        ErrorBox box = waitForWindow(ErrorBox.class);
        assertEquals("Could not connect to the device.", onEdt(() -> find(box, "jMessageLabel", JLabel.class).getText()));
        assertTrue(onEdt(() -> box.getDetailText()).contains("Unknown sw version: 99"));
        later(() -> find(box, "jCloseButton", JButton.class).doClick());
        waitFor(() -> !box.isShowing());
        // A failed connect leaves Connect enabled, so the user can try again.
        assertTrue(onEdt(() -> item("jConnectDeviceMenuItem").isEnabled()));
    }

    @Test
    void storeWritesEachPageWithItsCrcAndTheNextConnectReadsIt() throws Exception {
        connect();
        // The spinner writes through its binding into the settings image; storing then writes that
        // image to the EEPROM file.
        onEdt(() -> { doorLockSpeed().setValue(9); return null; });
        later(() -> find(frame, "jStoreSettingsButton", JButton.class).doClick());
        waitFor(() -> "Settings stored in the device.".equals(label("statusMessageLabel")));

        byte[] data = Files.readAllBytes(eeprom);
        assertEquals(9, data[102]);
        // Each of the first two 256-byte pages ends in a CRC16 over its first 254 bytes, stored
        // low byte first; for page 1 the CRC covers bytes 256..509 and sits at 510 and 511.
        for (int page = 0; page < 2; page++) {
            int crc = CRC16.calcCRC16(data, page * 256, 254);
            assertEquals((byte) crc, data[page * 256 + 254]);
            assertEquals((byte) (crc >> 8), data[page * 256 + 255]);
        }

        // Reconnecting reads 9 back from the file, which shows that storing and reading use the
        // same layout.
        disconnect();
        connect();
        assertEquals(9, onEdt(() -> doorLockSpeed().getValue()));
    }

    @Test
    void disconnectClearsThePagesAndLabels() throws Exception {
        connect();
        later(() -> item("jDisconnectDeviceMenuItem").doClick());
        waitFor(() -> item("jConnectDeviceMenuItem").isEnabled());
        assertTrue(onEdt(() -> find(frame, "jNoDeviceLabel", JLabel.class).isShowing()));
        assertFalse(onEdt(() -> find(frame, "jDeviceSerialLabel", JLabel.class).isVisible()));
        assertFalse(onEdt(() -> item("jStoreSettingsMenuItem").isEnabled()));
        // Disconnecting removes the page panels from the frame, so no component with this name is
        // left.
        assertEquals(null, onEdt(() -> find(frame, "DoorLockPagePanelV1", JPanel.class)));
        waitFor(() -> "Device disconnected.".equals(label("statusMessageLabel")));
    }

    @Test
    void aboutBoxShowsTheApplicationVersion() throws Exception {
        later(() -> item("aboutMenuItem").doClick());
        AVRConfigToolAboutBox box = waitForWindow(AVRConfigToolAboutBox.class);
        assertEquals("1.0", onEdt(() -> find(box, "jAppVersionLabel", JLabel.class).getText()));
        assertEquals("AVR Config Tool", onEdt(() -> find(box, "jTitleLabel", JLabel.class).getText()));
        later(() -> find(box, "jCloseButton", JButton.class).doClick());
        waitFor(() -> !box.isShowing());
    }

    @Test
    void errorBoxDetailsShowTheDetailTextAndStackTrace() throws Exception {
        // The box is built and set up on the event dispatch thread, then shown with later, because
        // a modal show would block until the box is closed.
        ErrorBox box = onEdt(() -> new ErrorBox(frame));
        onEdt(() -> {
            box.setErrorMessage("message");
            box.setDetailErrorMessage("detail text");
            box.setThrowable(new IllegalStateException("boom"));
            return null;
        });
        later(() -> app.show(box));
        waitForWindow(ErrorBox.class);
        later(() -> find(box, "jDetailsButton", JButton.class).doClick());
        DetailErrorBox details = waitForWindow(DetailErrorBox.class);
        String text = onEdt(() -> details.getMessage());
        assertTrue(text.startsWith("detail text"));
        assertTrue(text.contains("java.lang.IllegalStateException: boom"));
        // The exception was created in this class, so its stack trace includes this test's frames.
        assertTrue(text.contains("at local.avrconfig.tool.AVRConfigToolViewTest"));
        // The details box belongs to the error box and is closed first; the error box is closed
        // after it.
        later(() -> find(details, "jCloseButton", JButton.class).doClick());
        waitFor(() -> !details.isShowing());
        later(() -> find(box, "jCloseButton", JButton.class).doClick());
        waitFor(() -> !box.isShowing());
    }

    /**
     * Menu items are looked up by name in the frame's menu bar.
     */
    private static JMenuItem item(String name) {
        return find(frame.getJMenuBar(), name, JMenuItem.class);
    }

    private static String label(String name) throws Exception {
        return onEdt(() -> find(frame, name, JLabel.class).getText());
    }

    /**
     * The spinner is searched only inside the door lock page, so a spinner with the same name on
     * another page is never picked up.
     */
    private static JSpinner doorLockSpeed() {
        return find(find(frame, "DoorLockPagePanelV1", JPanel.class), "jSpeedSpinner", JSpinner.class);
    }

    /**
     * The device list may fill after the box opens, so the helper waits for at least one entry
     * before selecting the first one and pressing OK.
     */
    private static void chooseDevice() throws Exception {
        later(() -> item("jConnectDeviceMenuItem").doClick());
        DeviceSelectBox box = waitForWindow(DeviceSelectBox.class);
        JList<?> list = onEdt(() -> find(box, "jDeviceList", JList.class));
        waitFor(() -> list.getModel().getSize() > 0);
        onEdt(() -> { list.setSelectedIndex(0); return null; });
        later(() -> find(box, "jOkButton", JButton.class).doClick());
    }

    /**
     * An enabled Disconnect item is taken as the sign that connecting and reading the settings
     * have finished.
     */
    private static void connect() throws Exception {
        chooseDevice();
        waitFor(() -> item("jDisconnectDeviceMenuItem").isEnabled());
    }
}
