package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

/**
 * Declares fourteen boolean flags as is and set pairs: the twelve of FeaturesSettingsSW104 plus
 * speedAlarm and rearHazard, with lightShowRearStrobe declared after them. RootSettingsSW105
 * returns this type from getFeatures.
 */
public interface FeaturesSettingsSW105 {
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

    /**
     * speedAlarm and shiftAlarm sit beside the BuzzAlarmSettingsSW105 object that the SW105 to
     * SW110 roots return, which holds both shift and speed values.
     */
    boolean isSpeedAlarm();
    void setSpeedAlarm(boolean nv);

    boolean isRearHazard();
    void setRearHazard(boolean nv);

    boolean isLightShowRearStrobe();
    void setLightShowRearStrobe(boolean nv);

    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);
}
