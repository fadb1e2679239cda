/*
 * Declares eight boolean feature flags, each as a JavaBeans-style is and set pair, together with
 * PropertyChangeListener registration. The other FeaturesSettings interfaces repeat these eight
 * flags and add more of their own. None of them shares a supertype with this one.
 */
package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

public interface FeaturesSettingsSW100 {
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

    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);
}
