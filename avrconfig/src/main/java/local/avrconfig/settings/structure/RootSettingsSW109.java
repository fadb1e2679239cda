/*
 * Declares exactly the same getters and return types as RootSettingsSW108, so one class can
 * implement both with a single set of methods. The two interfaces are not related by inheritance.
 */
package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

public interface RootSettingsSW109 {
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
