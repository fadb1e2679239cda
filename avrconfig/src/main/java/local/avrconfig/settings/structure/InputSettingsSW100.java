/*
 * Declares two int settings per input, function and type, with getters, setters, and
 * PropertyChangeListener add and remove methods.
 */
package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

public interface InputSettingsSW100 {
    int getFunction();
    void setFunction(int nv);

    int getType();
    void setType(int nv);

    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);
}
