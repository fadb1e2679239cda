/*
 * Holds the same variant and tempThreshold ints as CoolantTempSettingsSW100, plus an int
 * tempThresholdHigh and two boolean flags, showAtStart and showHighTemp. It declares no supertype,
 * so an object of one type cannot stand in for the other unless it implements both.
 */
package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

public interface CoolantTempSettingsSW102 {
    int getVariant();
    void setVariant(int nv);

    int getTempThreshold();
    void setTempThreshold(int nv);

    int getTempThresholdHigh();
    void setTempThresholdHigh(int nv);

    boolean isShowAtStart();
    void setShowAtStart(boolean nv);

    boolean isShowHighTemp();
    void setShowHighTemp(boolean nv);

    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);
}
