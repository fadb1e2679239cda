package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

/**
 * Declares fifteen boolean flags as is and set pairs: the fourteen of FeaturesSettingsSW105 plus
 * parkCamDelay, with PropertyChangeListener registration for the whole object. Both
 * RootSettingsSW106 and RootSettingsSW107 return this type from getFeatures. Those two roots
 * therefore differ in their other members, not in their feature flags.
 */
public interface FeaturesSettingsSW106 {
    boolean isSpeedLock();
    void setSpeedLock(boolean nv);

    boolean isWindowsComfort();
    void setWindowsComfort(boolean nv);

    boolean isSoundVolume();
    void setSoundVolume(boolean nv);

    boolean isVideoSwitch();
    void setVideoSwitch(boolean nv);

    boolean isInstrumentTest();
    void setInstrumentTest(boolean nv);

    boolean isEhuCodes();
    void setEhuCodes(boolean nv);

    boolean isLightShow();
    void setLightShow(boolean nv);

    boolean isAlarmComfort();
    void setAlarmComfort(boolean nv);

    boolean isParkmaster();
    void setParkmaster(boolean nv);

    boolean isWipers();
    void setWipers(boolean nv);

    boolean isShiftAlarm();
    void setShiftAlarm(boolean nv);

    boolean isSpeedAlarm();
    void setSpeedAlarm(boolean nv);

    boolean isRearHazard();
    void setRearHazard(boolean nv);

    boolean isLightShowRearStrobe();
    void setLightShowRearStrobe(boolean nv);

    /**
     * parkCamDelay is the only flag this type adds over FeaturesSettingsSW105.
     */
    boolean isParkCamDelay();
    void setParkCamDelay(boolean nv);

    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);
}
