/*
 * Declares two int settings, singleMultiplier and doubleMultiplier, as getter and setter pairs
 * with PropertyChangeListener add and remove methods.
 */
package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

public interface SoundVolumeSW100 {
    int getSingleMultiplier();
    void setSingleMultiplier(int nv);

    int getDoubleMultiplier();
    void setDoubleMultiplier(int nv);

    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);
}
