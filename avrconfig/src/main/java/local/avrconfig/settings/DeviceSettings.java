/*
 * Device settings expose their byte image and a root object built over it, and the nested factory
 * passes creation for a software version to the impl package.
 */
package local.avrconfig.settings;

import local.avrconfig.settings.impl.DeviceSettingsFactoryImpl;
import local.uiutils.settings.Settings;

public interface DeviceSettings extends Settings {

    public DeviceSettingsImage getSettingsImage();

    public Object getSettingsRoot();

    public static class Factory {

        public static DeviceSettings newInstance(final int swVersion) {
            return DeviceSettingsFactoryImpl.newInstance(swVersion);
        }

        private Factory() {
        }
    }
}
