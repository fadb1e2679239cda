/*
 * Declares three int settings, ehuType, tempSwitchTime and startupDelay, as getter and setter
 * pairs, plus PropertyChangeListener add and remove methods.
 */
package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

public interface VideoSwitchSettingsSW100 {
    int getEhuType();
    void setEhuType(int nv);

    int getTempSwitchTime();
    void setTempSwitchTime(int nv);

    int getStartupDelay();
    void setStartupDelay(int nv);

    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);
}
