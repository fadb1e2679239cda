/*
 * Matches RootSettingsSW107 except for two return types. getOutputs yields OutputSettingsSW108,
 * which adds a sleep flag, and getFeatures yields FeaturesSettingsSW108, which adds carPc.
 */
package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

public interface RootSettingsSW108 {
    OutputSettingsSW108[] getOutputs();
    FeaturesSettingsSW108 getFeatures();
    DoorLockSettingsSW100 getDoorLock();
    SoundVolumeSW100 getSoundVolume();
    VideoSwitchSettingsSW100 getVideoSwitch();
    CameraSettingsSW100 getCamera();
    CoolantTempSettingsSW102 getCoolantTemp();
    InputSettingsSW102[] getInputs();
    LightShowSettingsSW100 getLightShow();
    BuzzAlarmSettingsSW105 getBuzzAlarm();
    TempRelaySettingsSW107 getTempRelay();

    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);
}
