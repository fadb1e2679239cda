/*
 * Declares two int settings, value1 and value2, as getter and setter pairs with
 * PropertyChangeListener add and remove methods.
 */
package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

public interface TempRelaySettingsSW107 {
    int getValue1();
    void setValue1(int nv);

    int getValue2();
    void setValue2(int nv);

    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);
}
