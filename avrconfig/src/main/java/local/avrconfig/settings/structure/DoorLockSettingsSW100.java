/*
 * Declares a single int speed setting with a getter, a setter, and PropertyChangeListener add and
 * remove methods.
 */
package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

public interface DoorLockSettingsSW100 {
    int getSpeed();
    void setSpeed(int nv);

    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);
}
