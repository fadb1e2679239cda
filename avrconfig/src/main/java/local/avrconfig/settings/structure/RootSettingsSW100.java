/*
 * Groups one set of settings objects: arrays of outputs and inputs, and single objects for
 * features, door lock, sound volume, video switch, camera, coolant temperature and light show, all
 * reached only through getters.
 */
package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

public interface RootSettingsSW100 {
    OutputSettingsSW100[] getOutputs();
    FeaturesSettingsSW100 getFeatures();
    DoorLockSettingsSW100 getDoorLock();
    SoundVolumeSW100 getSoundVolume();
    VideoSwitchSettingsSW100 getVideoSwitch();
    CameraSettingsSW100 getCamera();
    CoolantTempSettingsSW100 getCoolantTemp();
    InputSettingsSW100[] getInputs();
    LightShowSettingsSW100 getLightShow();

    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);
}
