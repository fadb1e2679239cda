/*
 * Has the same getters as RootSettingsSW100 but returns the SW102 features, coolant temperature
 * and input types. The output, door lock, sound volume, video switch, camera and light show types
 * are the same.
 */
package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

public interface RootSettingsSW102 {
    OutputSettingsSW100[] getOutputs();
    FeaturesSettingsSW102 getFeatures();
    DoorLockSettingsSW100 getDoorLock();
    SoundVolumeSW100 getSoundVolume();
    VideoSwitchSettingsSW100 getVideoSwitch();
    CameraSettingsSW100 getCamera();
    CoolantTempSettingsSW102 getCoolantTemp();
    InputSettingsSW102[] getInputs();
    LightShowSettingsSW100 getLightShow();

    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);
}
