/*
 * Matches RootSettingsSW106 and adds getTempRelay, returning a TempRelaySettingsSW107 with two int
 * values. The features type stays FeaturesSettingsSW106, so the only difference is that extra
 * TempRelaySettingsSW107 object.
 */
package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

public interface RootSettingsSW107 {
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
    TempRelaySettingsSW107 getTempRelay();

    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);
}
