/*
 * Callback invoked after bytes of a settings image have been written.
 */
package local.avrconfig.settings;

import java.util.EventListener;

public interface DeviceSettingsListener extends EventListener {

    public void settingsImageDataChanged(final DeviceSettingsEvent event);

}
