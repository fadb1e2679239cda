/*
 * Declares ten boolean flags as is and set pairs: the eight of FeaturesSettingsSW100 followed by
 * parkmaster and wipers, plus PropertyChangeListener registration. It does not extend
 * FeaturesSettingsSW100. An implementation of one therefore cannot be passed where the other is
 * expected unless it implements both.
 */
package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

public interface FeaturesSettingsSW102 {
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

    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);
}
