package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

/**
 * Declares twelve boolean flags as is and set pairs: the ten of FeaturesSettingsSW102 plus
 * shiftAlarm and lightShowRearStrobe, with PropertyChangeListener registration. RootSettingsSW104
 * is the only root interface that returns this type.
 */
public interface FeaturesSettingsSW104 {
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

    /**
     * shiftAlarm sits beside the separate ShiftAlarmSettingsSW104 object that RootSettingsSW104
     * exposes through getShiftAlarm.
     */
    boolean isShiftAlarm();
    void setShiftAlarm(boolean nv);

    boolean isLightShowRearStrobe();
    void setLightShowRearStrobe(boolean nv);

    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);
}
