/*
 * Binding that reads and writes one property value directly from a region.
 */
package local.avrconfig.settings;

public interface DeviceSettingsSimpleTypeBinding extends DeviceSettingsBinding {

    public Object getValue(DeviceSettingsRegionBase region);

    public void setValue(DeviceSettingsRegionBase region, Object value);
}
