/*
 * Declares only the int function setting, without the type property of InputSettingsSW100, plus
 * PropertyChangeListener add and remove methods.
 */
package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

public interface InputSettingsSW102 {
    int getFunction();
    void setFunction(int nv);

    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);
}
