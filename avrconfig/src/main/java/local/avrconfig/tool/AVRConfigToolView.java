/*
 * Builds the main window of a Swing Application Framework program that configures a
 * serial-attached AVR device, and runs connect, disconnect and store as background Tasks. Each
 * @Action method returns a Task, which the framework runs with doInBackground off the event thread
 * and succeeded, failed and finished on it. Those callbacks update the shared fields device and
 * settings, the SettingsPanel, the visible card and the device labels. Which actions are enabled
 * follows the deviceConnected property, and a TaskMonitor feeds task start, done, message and
 * progress events into the status bar. Demo mode skips all device I/O.
 */
package local.avrconfig.tool;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;

import local.avrconfig.settings.DeviceSettings;
import local.avrconfig.settings.DeviceSettingsImage;
import local.avrconfig.util.CRC16;
import local.avrdevice.AVRDevice;
import local.avrdevice.AVRDeviceVersionInfo;
import local.serialchannel.SerialChannelException;
import local.uiutils.settings.SettingsPanel;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.Task;
import org.jdesktop.application.TaskMonitor;

/**
 * Owns the device connection state for the window: the device and settings fields are written only
 * in task callbacks on the event thread and read by later tasks.
 */
public class AVRConfigToolView extends FrameView {

    /**
     * Builds the components, hides the four device info labels until a connect succeeds, then sets
     * up the status bar timers and the task listener.
     */
    public AVRConfigToolView(SingleFrameApplication app) {
        super(app);

        // Must run first, because every following line uses labels, the progress bar or the panel
        // that it creates.
        initComponents();
        // status bar initialization - message timeout, idle icon and busy animation, etc
        jDeviceSerialLabel.setVisible(false);
        jDeviceSWVersionLabel.setVisible(false);
        jDeviceHWVersionLabel.setVisible(false);
        jDeviceUSBSerialLabel.setVisible(false);

        ResourceMap resourceMap = getResourceMap();
        // Read from the view's resource map, as are the animation rate and icons below.
        int messageTimeout = resourceMap.getInteger("StatusBar.messageTimeout");
        // One-shot because of setRepeats(false), and restarted on each "message" event, so a
        // status text stays for messageTimeout ms after the latest message and is then cleared.
        messageTimer = new Timer(messageTimeout, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                statusMessageLabel.setText("");
            }
        });
        messageTimer.setRepeats(false);
        int busyAnimationRate = resourceMap.getInteger("StatusBar.busyAnimationRate");
        // Loads one icon per array slot from keys StatusBar.busyIcons[0] through
        // StatusBar.busyIcons[14], so the array length fixes how many keys are needed.
        for (int i = 0; i < busyIcons.length; i++) {
            busyIcons[i] = resourceMap.getIcon("StatusBar.busyIcons[" + i + "]");
        }
        busyIconTimer = new Timer(busyAnimationRate, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Advances one frame per tick and wraps, so after index 14 the next frame is 0.
                busyIconIndex = (busyIconIndex + 1) % busyIcons.length;
                statusAnimationLabel.setIcon(busyIcons[busyIconIndex]);
            }
        });
        idleIcon = resourceMap.getIcon("StatusBar.idleIcon");
        statusAnimationLabel.setIcon(idleIcon);
        progressBar.setVisible(false);

        // connecting action tasks to status bar via TaskMonitor
        TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
        taskMonitor.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                String propertyName = evt.getPropertyName();
                if ("started".equals(propertyName)) {
                    // Only restarts the animation when it is idle, so a second "started" event
                    // does not jump back to frame 0.
                    if (!busyIconTimer.isRunning()) {
                        statusAnimationLabel.setIcon(busyIcons[0]);
                        busyIconIndex = 0;
                        busyIconTimer.start();
                    }
                    progressBar.setVisible(true);
                    // Stays indeterminate until the task reports its first progress value.
                    progressBar.setIndeterminate(true);
                } else if ("done".equals(propertyName)) {
                    busyIconTimer.stop();
                    statusAnimationLabel.setIcon(idleIcon);
                    progressBar.setVisible(false);
                    // Resets the value so the next task does not briefly show the old percentage.
                    progressBar.setValue(0);
                } else if ("message".equals(propertyName)) {
                    String text = (String)(evt.getNewValue());
                    // A null message clears the label instead of showing "null".
                    statusMessageLabel.setText((text == null) ? "" : text);
                    messageTimer.restart();
                } else if ("progress".equals(propertyName)) {
                    // Task progress arrives as 0 to 100, and the first value switches the bar to
                    // determinate mode.
                    int value = (Integer)(evt.getNewValue());
                    progressBar.setVisible(true);
                    progressBar.setIndeterminate(false);
                    progressBar.setValue(value);
                }
            }
        });
    }

    @Action
    public void showAboutBox() {
        JFrame mainFrame = AVRConfigToolApp.getApplication().getMainFrame();
        AVRConfigToolAboutBox aboutBox = new AVRConfigToolAboutBox(mainFrame);
        aboutBox.setLocationRelativeTo(mainFrame);
        Application.getInstance(SingleFrameApplication.class).show(aboutBox);
    }

    @Action(enabledProperty = "deviceDisconnected")
    public Task connectDevice() {
        boolean demo_mode = Application.getInstance(AVRConfigToolApp.class).isDemoMode();
        if (!demo_mode) {
            JFrame mainFrame = AVRConfigToolApp.getApplication().getMainFrame();
            DeviceSelectBox box = new DeviceSelectBox(mainFrame);
            box.setLocationRelativeTo(mainFrame);
            AVRConfigToolApp.getApplication().show(box);

            // A task is created only when the dialog returns RESULT_APPROVE. Any other result
            // returns null, and then no connect task runs.
            if (box.getResult() == DeviceSelectBox.RESULT_APPROVE) {
                // The selected port's serial string is what ConnectDeviceTask hands to
                // AVRDevice.Factory as the port name.
                String portName = box.getPort().getSerial();
                ConnectDeviceTask task = new ConnectDeviceTask(getApplication(), portName);

                // An earlier device object, if one remains, is closed before the new task runs; a
                // close error is ignored and the reference is dropped either way.
                if (device != null) {
                    try {
                        device.disconnect();
                    } catch (SerialChannelException ex) {
                        // Do nothing
                    }
                    device = null;
                }

                return task;
            } else {
                return null;
            }
        } else {
            // Demo mode shows no dialog and uses "DEMO" as the port name, which also appears in
            // the USB label.
            return new ConnectDeviceTask(getApplication(), "DEMO");
        }
    }

    @Action(enabledProperty = "deviceConnected")
    public Task disconnectDevice() {
        return new DisconnectDeviceTask(getApplication());
    }

    @Action(enabledProperty = "deviceConnected")
    public Task storeSettings() {
        return new StoreSettingsTask(getApplication());
    }


    
    // Property "deviceConnected" management ----------------------------------
    
    public boolean isDeviceConnected() {
        // Backs the enabledProperty "deviceConnected" used by disconnectDevice and storeSettings.
        return deviceConnected;
    }
    
    public boolean isDeviceDisconnected() {
        // Derived getter that backs enabledProperty "deviceDisconnected" for connectDevice; it has
        // no field of its own.
        return !deviceConnected;
    }

    /**
     * Fires a change for both property names so that actions bound to either one update together.
     * For example, going from false to true fires deviceConnected false to true and
     * deviceDisconnected true to false.
     */
    protected void setDeviceConnected(boolean deviceConnected) {
        boolean old_value = this.deviceConnected;
        this.deviceConnected = deviceConnected;
        firePropertyChange("deviceConnected", old_value, deviceConnected);
        firePropertyChange("deviceDisconnected", !old_value, !deviceConnected);
    }

    // Connect/disconnect tasks ---------------------------------------------------

    private static class ConnectDeviceTaskResult {
        /**
         * Carries everything gathered on the background thread to succeeded, which copies it into
         * the view's fields on the event thread; device is null in demo mode.
         */
        public AVRDevice device;
        public AVRDeviceVersionInfo versionInfo;
        public String serial;
        public DeviceSettings settings;
    }

    private class ConnectDeviceTask extends Task<ConnectDeviceTaskResult, Void> {
        /**
         * Also shown in the USB label after a successful connect.
         */
        private final String portName;
        private final boolean demoMode;
        
        ConnectDeviceTask(Application app, String portName) {
            super(app);
            this.portName = portName;
            // The demo flag is read once when the task is built, so the task keeps that mode for
            // its whole run.
            demoMode = Application.getInstance(AVRConfigToolApp.class).isDemoMode();
        }

        @Override
        protected ConnectDeviceTaskResult doInBackground() throws Exception {
            ConnectDeviceTaskResult result = new ConnectDeviceTaskResult();
            
            if (!demoMode) {
                result.device = AVRDevice.Factory.newInstance(portName);
                result.device.connect();
                
                try {
                    result.versionInfo = result.device.queryDeviceVersion();
                    // Any run mode other than 0 is rejected here as a SerialChannelException,
                    // which reaches failed like any other error.
                    if (result.versionInfo.getRunMode() != 0) {
                        throw new SerialChannelException("Wrong run mode");
                    }
                    result.serial = result.device.queryDeviceSerial();
                    // Initialize the settings
                    try {
                        // The factory's IllegalArgumentException is rewrapped so a version it
                        // rejects is reported as "Unsupported version".
                        result.settings = DeviceSettings.Factory.newInstance(result.versionInfo.getSoftwareVersion());
                    } catch (IllegalArgumentException ex) {
                        throw new SerialChannelException("Unsupported version", ex);
                    }
                    DeviceSettingsImage image = result.settings.getSettingsImage();
                    // Preset a few image bytes before reading the EEPROM contents
                    image.write(20, (byte)0x01);
                    image.write(0x00, (byte)0x0E);
                    image.write(1, (byte)0x00);
                    image.write(80, (byte)0x0C);
                    
                    // Image offsets are relative to image.getAddress(): offset 0 of the image is
                    // EEPROM address getAddress(), the same mapping StoreSettingsTask uses when
                    // writing back.
                    byte[] image_data = new byte[image.getSize()];
                    result.device.readEeprom(image.getAddress(), image_data, 0, image_data.length);
                    // Copies the whole EEPROM read into the image from offset 0, for
                    // image.getSize() bytes.
                    image.write(0, image_data, 0, image.getSize());
                } catch (Exception e) {
                    // Any failure after connect() closes the device before rethrowing, so a failed
                    // connect leaves no open port behind and succeeded never stores the device.
                    result.device.disconnect();
                    throw e;
                }
            } else {
                result.device = null;
                // Fixed demo version info, used for the labels and to choose the settings layout.
                result.versionInfo = new AVRDeviceVersionInfo(0, 0x0101, 107);
                result.serial = "DEMO";
                try {
                    result.settings = DeviceSettings.Factory.newInstance(result.versionInfo.getSoftwareVersion());
                } catch (IllegalArgumentException ex) {
                    throw new SerialChannelException("Unsupported version", ex);
                }
            }
            return result;
        }

        @Override
        protected void succeeded(ConnectDeviceTaskResult result) {
            // Runs on the event thread after doInBackground returns. It publishes the device and
            // settings for the other tasks, shows the SETTINGS card and fills the labels, and only
            // then flips deviceConnected so the actions switch.
            device = result.device;
            settings = result.settings;
            settingsPagesPanel.setSettings(settings);
            switchCard("SETTINGS");
            // A null serial is shown as eight dashes.
            jDeviceSerialLabel.setText(String.format("S/N: %s", (result.serial != null) ? result.serial : "--------"));
            jDeviceSWVersionLabel.setText(String.format("SW: %d", result.versionInfo.getSoftwareVersion()));
            // Prints eight uppercase hex digits, so a hardware version of 257 shows as "HW:
            // 0x00000101".
            jDeviceHWVersionLabel.setText(String.format("HW: 0x%08X", result.versionInfo.getHardwareVersion()));
            jDeviceUSBSerialLabel.setText(String.format("USB: %s", portName));
            jDeviceSerialLabel.setVisible(true);
            jDeviceSWVersionLabel.setVisible(true);
            jDeviceHWVersionLabel.setVisible(true);
            jDeviceUSBSerialLabel.setVisible(true);
            setDeviceConnected(true);
            message("message.connect_success.text");
        }
        
        @Override
        protected void failed(Throwable cause) {
            // The connected flag is left unchanged, so Connect stays enabled after an error.
            showErrorBox(getResourceMap().getString("message.connect_error.text"), null, cause);
        }
    }

    /**
     * Closes the device in the background; the UI reset is in finished, so it happens whether or
     * not the close worked.
     */
    private class DisconnectDeviceTask extends Task<Object, Void> {
        private final boolean demoMode;

        DisconnectDeviceTask(Application app) {
            super(app);
            demoMode = Application.getInstance(AVRConfigToolApp.class).isDemoMode();
        }

        @Override
        protected Object doInBackground() throws Exception {
            if (!demoMode) {
                // Skipped in demo mode, where device is null.
                device.disconnect();
            }
            return null;
        }

        @Override
        protected void succeeded(Object result) {
            message("message.disconnect_success.text");
        }

        @Override
        protected void failed(Throwable cause) {
            showErrorBox(getResourceMap().getString("message.disconnect_error.text"), null, cause);
        }

        @Override
        protected void finished() {
            super.finished();
            device = null;
            settings = null;
            // Passing the now-null settings clears the panel.
            settingsPagesPanel.setSettings(settings);
            switchCard("NO_DEVICE");
            jDeviceSerialLabel.setText(null);
            jDeviceSWVersionLabel.setText(null);
            jDeviceHWVersionLabel.setText(null);
            jDeviceUSBSerialLabel.setText(null);
            jDeviceSerialLabel.setVisible(false);
            jDeviceSWVersionLabel.setVisible(false);
            jDeviceHWVersionLabel.setVisible(false);
            jDeviceUSBSerialLabel.setVisible(false);
            setDeviceConnected(false);
        }
    }

    /**
     * Writes the settings image back to EEPROM in 256-byte pages, resets the device and queries
     * its version again, reporting progress from 0 to 100.
     */
    private class StoreSettingsTask extends Task<Object, Void> {
        private final boolean demoMode;

        StoreSettingsTask(Application app) {
            super(app);
            demoMode = Application.getInstance(AVRConfigToolApp.class).isDemoMode();
        }

        @Override
        protected Object doInBackground() throws Exception {
            if (!demoMode) {
                setProgress(0);
                DeviceSettingsImage image = settings.getSettingsImage();
                // Page count is the image size rounded up to whole 256-byte pages; for example, a
                // size of 600 gives 2 full pages plus 1 partial, so 3 pages.
                final int num_pages = image.getSize() / 256 + ((image.getSize() % 256 != 0) ? 1 : 0);
                final byte[] page = new byte[256];
                for (int i = 0; i < num_pages; i++) {
                    // Reads one page of the image at image offset i * 256 into the reused buffer.
                    image.read(i * 256, page, 0, page.length);
                    //CRC for the page
                    ByteBuffer page_buf = ByteBuffer.wrap(page, 254, 2);
                    page_buf.order(ByteOrder.LITTLE_ENDIAN);
                    page_buf.putShort((short)CRC16.calcCRC16(page, 0, 254));
                    // The EEPROM address is the image base address plus the page offset, the same
                    // mapping used by the read in ConnectDeviceTask.
                    device.writeEeprom(image.getAddress() + i * 256, page, 0, 256);
                    // Page writes fill 0 to 80 percent. With 3 pages the values are 80*0/3 = 0,
                    // 80*1/3 = 26 and 80*2/3 = 53, and the line after the loop sets 80.
                    setProgress(80 * i / num_pages);
                }
                setProgress(80);
                // After the reset the task waits 2500 ms and then queries the version; if that
                // query throws, the task fails and the store error box is shown.
                device.resetDevice();
                Thread.sleep(2500);
                device.queryDeviceVersion();
                // 100 percent is reported only once the version query has returned.
                setProgress(100);
            }
            // In demo mode nothing is written, and the task succeeds at once.
            return null;
        }

        @Override
        protected void succeeded(Object result) {
            message("message.store_success.text");
        }

        @Override
        protected void failed(Throwable cause) {
            showErrorBox(getResourceMap().getString("message.store_error.text"), null, cause);
        }
    }


    /**
     * Builds a CardLayout main panel holding the "NO_DEVICE" and "SETTINGS" cards, plus the menu
     * bar and status bar. The card names must match the strings passed to switchCard, and the
     * first card added is the one shown at start.
     */
    private void initComponents() {
        mainPanel = new JPanel();
        jNoDeviceLabel = new JLabel();
        jSettingsPanel = new JPanel();
        jButtonsPanel = new JPanel();
        jDeviceSerialLabel = new JLabel();
        jDeviceSWVersionLabel = new JLabel();
        jDeviceHWVersionLabel = new JLabel();
        jDeviceUSBSerialLabel = new JLabel();
        jStoreSettingsButton = new JButton();
        menuBar = new JMenuBar();
        JMenu fileMenu = new JMenu();
        JMenuItem exitMenuItem = new JMenuItem();
        deviceMenu = new JMenu();
        jConnectDeviceMenuItem = new JMenuItem();
        jDisconnectDeviceMenuItem = new JMenuItem();
        jDeviceSeparator1 = new JPopupMenu.Separator();
        jStoreSettingsMenuItem = new JMenuItem();
        JMenu helpMenu = new JMenu();
        JMenuItem aboutMenuItem = new JMenuItem();
        statusPanel = new JPanel();
        JSeparator statusPanelSeparator = new JSeparator();
        statusMessageLabel = new JLabel();
        statusAnimationLabel = new JLabel();
        progressBar = new JProgressBar();

        mainPanel.setName("MainPanel"); // NOI18N
        mainPanel.setLayout(new CardLayout());

        jNoDeviceLabel.setHorizontalAlignment(SwingConstants.CENTER);

        // The view class's resource map supplies the label, tooltip and menu texts.
        ResourceMap resourceMap = Application.getInstance(AVRConfigToolApp.class).getContext().getResourceMap(AVRConfigToolView.class);
        jNoDeviceLabel.setText(resourceMap.getString("jNoDeviceLabel.text")); // NOI18N
        jNoDeviceLabel.setEnabled(false);
        jNoDeviceLabel.setName("jNoDeviceLabel"); // NOI18N
        mainPanel.add(jNoDeviceLabel, "NO_DEVICE");

        jSettingsPanel.setName("jSettingsPanel"); // NOI18N
        jSettingsPanel.setLayout(new BorderLayout());

        // Puts the SettingsPanel in the centre of jSettingsPanel before the button row is added at
        // PAGE_END.
        initSettingsPages();

        jButtonsPanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        jButtonsPanel.setName("jButtonsPanel"); // NOI18N

        jDeviceSerialLabel.setToolTipText(resourceMap.getString("jDeviceSerialLabel.toolTipText")); // NOI18N
        jDeviceSerialLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED), BorderFactory.createEmptyBorder(1, 4, 1, 4)));
        jDeviceSerialLabel.setName("jDeviceSerialLabel"); // NOI18N

        jDeviceSWVersionLabel.setToolTipText(resourceMap.getString("jDeviceSWVersionLabel.toolTipText")); // NOI18N
        jDeviceSWVersionLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED), BorderFactory.createEmptyBorder(1, 4, 1, 4)));
        jDeviceSWVersionLabel.setName("jDeviceSWVersionLabel"); // NOI18N

        jDeviceHWVersionLabel.setToolTipText(resourceMap.getString("jDeviceHWVersionLabel.toolTipText")); // NOI18N
        jDeviceHWVersionLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED), BorderFactory.createEmptyBorder(1, 4, 1, 4)));
        jDeviceHWVersionLabel.setName("jDeviceHWVersionLabel"); // NOI18N

        jDeviceUSBSerialLabel.setToolTipText(resourceMap.getString("jDeviceUSBSerialLabel.toolTipText")); // NOI18N
        jDeviceUSBSerialLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED), BorderFactory.createEmptyBorder(1, 4, 1, 4)));
        jDeviceUSBSerialLabel.setName("jDeviceUSBSerialLabel"); // NOI18N

        // Binds components to this view's @Action methods by name, so each item's enabled state
        // follows that action's enabledProperty.
        ActionMap actionMap = Application.getInstance(AVRConfigToolApp.class).getContext().getActionMap(AVRConfigToolView.class, this);
        jStoreSettingsButton.setAction(actionMap.get("storeSettings")); // NOI18N
        jStoreSettingsButton.setName("jStoreSettingsButton"); // NOI18N

        GroupLayout jButtonsPanelLayout = new GroupLayout(jButtonsPanel);
        jButtonsPanel.setLayout(jButtonsPanelLayout);
        // The device labels sit on the left and a growable gap pushes the store button to the
        // right edge.
        jButtonsPanelLayout.setHorizontalGroup(jButtonsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jButtonsPanelLayout.createSequentialGroup()
                .addComponent(jDeviceSerialLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jDeviceSWVersionLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jDeviceHWVersionLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jDeviceUSBSerialLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 209, Short.MAX_VALUE)
                .addComponent(jStoreSettingsButton))
        );
        // Aligns the labels and the button on a shared text baseline in one row.
        jButtonsPanelLayout.setVerticalGroup(jButtonsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jButtonsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jStoreSettingsButton)
                .addComponent(jDeviceSerialLabel)
                .addComponent(jDeviceSWVersionLabel)
                .addComponent(jDeviceHWVersionLabel)
                .addComponent(jDeviceUSBSerialLabel))
        );

        jSettingsPanel.add(jButtonsPanel, BorderLayout.PAGE_END);

        mainPanel.add(jSettingsPanel, "SETTINGS");

        menuBar.setName("menuBar"); // NOI18N

        fileMenu.setText(resourceMap.getString("fileMenu.text")); // NOI18N
        fileMenu.setName("fileMenu"); // NOI18N

        exitMenuItem.setAction(actionMap.get("quit")); // NOI18N
        exitMenuItem.setName("exitMenuItem"); // NOI18N
        fileMenu.add(exitMenuItem);

        menuBar.add(fileMenu);

        deviceMenu.setText(resourceMap.getString("deviceMenu.text")); // NOI18N
        deviceMenu.setName("deviceMenu"); // NOI18N

        jConnectDeviceMenuItem.setAction(actionMap.get("connectDevice")); // NOI18N
        jConnectDeviceMenuItem.setName("jConnectDeviceMenuItem"); // NOI18N
        deviceMenu.add(jConnectDeviceMenuItem);

        jDisconnectDeviceMenuItem.setAction(actionMap.get("disconnectDevice")); // NOI18N
        jDisconnectDeviceMenuItem.setName("jDisconnectDeviceMenuItem"); // NOI18N
        deviceMenu.add(jDisconnectDeviceMenuItem);

        jDeviceSeparator1.setName("jDeviceSeparator1"); // NOI18N
        deviceMenu.add(jDeviceSeparator1);

        jStoreSettingsMenuItem.setAction(actionMap.get("storeSettings")); // NOI18N
        jStoreSettingsMenuItem.setName("jStoreSettingsMenuItem"); // NOI18N
        deviceMenu.add(jStoreSettingsMenuItem);

        menuBar.add(deviceMenu);

        helpMenu.setText(resourceMap.getString("helpMenu.text")); // NOI18N
        helpMenu.setName("helpMenu"); // NOI18N

        aboutMenuItem.setAction(actionMap.get("showAboutBox")); // NOI18N
        aboutMenuItem.setName("aboutMenuItem"); // NOI18N
        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);

        statusPanel.setName("statusPanel"); // NOI18N

        statusPanelSeparator.setName("statusPanelSeparator"); // NOI18N

        statusMessageLabel.setName("statusMessageLabel"); // NOI18N

        statusAnimationLabel.setHorizontalAlignment(SwingConstants.LEFT);
        statusAnimationLabel.setName("statusAnimationLabel"); // NOI18N

        progressBar.setName("progressBar"); // NOI18N

        GroupLayout statusPanelLayout = new GroupLayout(statusPanel);
        statusPanel.setLayout(statusPanelLayout);
        // The message label is on the left, and a growable gap pushes the progress bar and the
        // animation icon to the right.
        statusPanelLayout.setHorizontalGroup(
            statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(statusPanelSeparator, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(statusMessageLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 230, Short.MAX_VALUE)
                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(statusAnimationLabel)
                .addContainerGap())
        );
        // A 2-pixel separator on top, then one baseline-aligned row with a 3-pixel bottom gap.
        statusPanelLayout.setVerticalGroup(
            statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addComponent(statusPanelSeparator, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(statusPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(statusMessageLabel)
                    .addComponent(statusAnimationLabel)
                    .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(3, 3, 3))
        );

        // Hands the built parts to FrameView, which places them in the main frame.
        setComponent(mainPanel);
        setMenuBar(menuBar);
        setStatusBar(statusPanel);
    }

    /**
     * Creates the SettingsPanel that the connect and disconnect tasks fill or clear through
     * setSettings.
     */
    private void initSettingsPages() {
        settingsPagesPanel = new SettingsPanel();
        jSettingsPanel.add(settingsPagesPanel, BorderLayout.CENTER);
    }

    /**
     * Accepts the card names "NO_DEVICE" or "SETTINGS" as registered in initComponents.
     */
    private void switchCard(String cardName) {
        CardLayout layout = (CardLayout)mainPanel.getLayout();
        layout.show(mainPanel, cardName);
    }
    
    /**
     * Shows an ErrorBox centred on the main frame with a message, an optional detail text and the
     * cause; the task failure handlers pass null for the detail.
     */
    private void showErrorBox(String message, String detailMessage, Throwable throwable) {
        JFrame mainFrame = AVRConfigToolApp.getApplication().getMainFrame();
        ErrorBox box = new ErrorBox(mainFrame);
        box.setErrorMessage(message);
        box.setDetailErrorMessage(detailMessage);
        box.setThrowable(throwable);
        box.setLocationRelativeTo(mainFrame);
        AVRConfigToolApp.getApplication().show(box);
    }

    private JMenu deviceMenu;
    private JMenuItem jConnectDeviceMenuItem;
    private JMenuItem jDisconnectDeviceMenuItem;
    private JMenuItem jStoreSettingsMenuItem;
    private JPopupMenu.Separator jDeviceSeparator1;
    private JPanel jSettingsPanel;
    /**
     * Holds the current settings for editing; it is set to null when no device is connected.
     */
    private SettingsPanel settingsPagesPanel;
    private JPanel jButtonsPanel;
    private JLabel jDeviceSerialLabel;
    private JLabel jDeviceSWVersionLabel;
    private JLabel jDeviceHWVersionLabel;
    private JLabel jDeviceUSBSerialLabel;
    private JButton jStoreSettingsButton;
    private JPanel mainPanel;
    private JLabel jNoDeviceLabel;
    private JLabel statusAnimationLabel;
    private JLabel statusMessageLabel;
    private JPanel statusPanel;
    private JProgressBar progressBar;
    private JMenuBar menuBar;

    /**
     * Clears the status message after the timeout set from the resource map.
     */
    private final Timer messageTimer;
    /**
     * Steps the busy animation while a task runs; stopped on "done".
     */
    private final Timer busyIconTimer;
    private final Icon idleIcon;
    /**
     * Fifteen animation frames, loaded from the resource map in the constructor.
     */
    private final Icon[] busyIcons = new Icon[15];
    private int busyIconIndex = 0;

    /**
     * Null while disconnected and in demo mode; set only by ConnectDeviceTask.succeeded and used
     * by the disconnect and store tasks.
     */
    private AVRDevice device;
    private DeviceSettings settings;
    /**
     * Starts false, so at startup only Connect is enabled.
     */
    private boolean deviceConnected;

}
