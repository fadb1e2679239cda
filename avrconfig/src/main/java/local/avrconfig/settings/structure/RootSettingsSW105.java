/*
 * Matches RootSettingsSW104 except that getFeatures returns FeaturesSettingsSW105. In place of
 * getShiftAlarm it has getBuzzAlarm, whose BuzzAlarmSettingsSW105 holds both shift and speed
 * values.
 */
package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

public interface RootSettingsSW105 {
    OutputSettingsSW100[] getOutputs();
    FeaturesSettingsSW105 getFeatures();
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
