/*
 * Declares the same members as RootSettingsSW108 and RootSettingsSW109: OutputSettingsSW108
 * outputs, FeaturesSettingsSW108 features, BuzzAlarmSettingsSW105 and TempRelaySettingsSW107. Only
 * the interface name differs.
 */
package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

public interface RootSettingsSW110 {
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
