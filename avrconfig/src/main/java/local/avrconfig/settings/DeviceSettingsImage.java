/*
 * The top-level byte region of device settings, with its own address and listeners that are
 * notified when its bytes change.
 */
package local.avrconfig.settings;

public interface DeviceSettingsImage extends DeviceSettingsRegionBase {

    public int getAddress();

    public int getSize();

    public void addDeviceSettingsListener(final DeviceSettingsListener listener);

    public void removeDeviceSettingsListener(final DeviceSettingsListener listener);
}
