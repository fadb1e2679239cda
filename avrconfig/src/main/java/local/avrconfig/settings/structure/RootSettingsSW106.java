/*
 * Matches RootSettingsSW105 member for member except that getFeatures returns
 * FeaturesSettingsSW106, which adds the parkCamDelay flag. All other returned types are the same.
 */
package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

public interface RootSettingsSW106 {
    OutputSettingsSW100[] getOutputs();
    FeaturesSettingsSW106 getFeatures();
    DoorLockSettingsSW100 getDoorLock();
    SoundVolumeSW100 getSoundVolume();
    VideoSwitchSettingsSW100 getVideoSwitch();
    CameraSettingsSW100 getCamera();
    CoolantTempSettingsSW102 getCoolantTemp();
    InputSettingsSW102[] getInputs();
    LightShowSettingsSW100 getLightShow();
    BuzzAlarmSettingsSW105 getBuzzAlarm();

    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);
}
