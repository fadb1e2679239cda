/*
 * Declares the same inverted, pulseWidth and function settings as OutputSettingsSW100, plus a
 * boolean sleep flag, without extending that interface.
 */
package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

public interface OutputSettingsSW108 {
    boolean isInverted();
    void setInverted(boolean nv);

    int getPulseWidth();
    void setPulseWidth(int nv);

    int getFunction();
    void setFunction(int nv);

    boolean isSleep();
    void setSleep(boolean nv);

    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);
}
