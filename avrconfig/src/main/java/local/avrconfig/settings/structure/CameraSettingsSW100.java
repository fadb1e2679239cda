/*
 * Declares two int settings, speed and delay, as getter and setter pairs, with methods to add and
 * remove PropertyChangeListeners.
 */
package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

public interface CameraSettingsSW100 {
    int getSpeed();
    void setSpeed(int nv);

    int getDelay();
    void setDelay(int nv);

    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);
}
