package local.avrdevice;

/**
 * Stand-in for the device library's version record (the AVR module is not here): the run mode
 * and the hardware and software versions that the device reports.
 */
public class AVRDeviceVersionInfo {

    public AVRDeviceVersionInfo(int runMode, int hardwareVersion, int softwareVersion) {
        this.runMode = runMode;
        this.hardwareVersion = hardwareVersion;
        this.softwareVersion = softwareVersion;
    }

    public int getRunMode() {
        return runMode;
    }

    public int getHardwareVersion() {
        return hardwareVersion;
    }

    public int getSoftwareVersion() {
        return softwareVersion;
    }

    private final int runMode;
    private final int hardwareVersion;
    private final int softwareVersion;
}
