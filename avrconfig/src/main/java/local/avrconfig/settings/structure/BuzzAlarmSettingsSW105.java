/*
 * Declares four int settings, shift1, shift2, speed1 and speed2, as getter and setter pairs, plus
 * methods to add and remove PropertyChangeListeners.
 */
package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

public interface BuzzAlarmSettingsSW105 {
    int getShift1();
    void setShift1(int nv);

    int getShift2();
    void setShift2(int nv);

    int getSpeed1();
    void setSpeed1(int nv);

    int getSpeed2();
    void setSpeed2(int nv);

    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);
}
