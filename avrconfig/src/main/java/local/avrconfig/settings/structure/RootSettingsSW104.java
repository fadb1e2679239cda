/*
 * Matches RootSettingsSW102 except that getFeatures returns FeaturesSettingsSW104, and it adds a
 * getShiftAlarm getter. ShiftAlarmSettingsSW104 is returned only by this root.
 */
package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

public interface RootSettingsSW104 {
    OutputSettingsSW100[] getOutputs();
    FeaturesSettingsSW104 getFeatures();
    DoorLockSettingsSW100 getDoorLock();
    SoundVolumeSW100 getSoundVolume();
    VideoSwitchSettingsSW100 getVideoSwitch();
    CameraSettingsSW100 getCamera();
    CoolantTempSettingsSW102 getCoolantTemp();
    InputSettingsSW102[] getInputs();
    LightShowSettingsSW100 getLightShow();
    ShiftAlarmSettingsSW104 getShiftAlarm();

    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);
}
