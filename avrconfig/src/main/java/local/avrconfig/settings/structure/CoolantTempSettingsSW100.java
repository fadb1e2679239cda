/*
 * Declares two int settings, variant and tempThreshold, as getter and setter pairs, plus add and
 * remove methods for PropertyChangeListeners.
 */
package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

public interface CoolantTempSettingsSW100 {
    int getVariant();
    void setVariant(int nv);

    int getTempThreshold();
    void setTempThreshold(int nv);

    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);
}
