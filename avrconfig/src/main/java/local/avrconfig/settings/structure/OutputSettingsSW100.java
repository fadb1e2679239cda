/*
 * Declares one output's settings, an inverted flag, an int pulseWidth and an int function, with
 * PropertyChangeListener registration.
 */
package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

public interface OutputSettingsSW100 {
    boolean isInverted();
    void setInverted(boolean nv);

    int getPulseWidth();
    void setPulseWidth(int nv);

    int getFunction();
    void setFunction(int nv);

    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);
}
