/*
 * Marker interface shared by bindings that tie a structure property to image bytes.
 */
package local.avrconfig.settings;

public interface DeviceSettingsBinding {
}
