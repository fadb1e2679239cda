/*
 * Declares two int settings, shift1 and shift2, the same pair that BuzzAlarmSettingsSW105 declares
 * before its speed values.
 */
package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

public interface ShiftAlarmSettingsSW104 {
    int getShift1();
    void setShift1(int nv);

    int getShift2();
    void setShift2(int nv);

    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);
}
