/*
 * A window into a settings image, placed by its offset within that image.
 */
package local.avrconfig.settings;

public interface DeviceSettingsRegion extends DeviceSettingsRegionBase {

    public int getImageOffset();

}
