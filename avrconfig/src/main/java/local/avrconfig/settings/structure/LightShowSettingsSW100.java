/*
 * Describes a light show as an array of Step objects, each holding front and rear light masks and
 * a duration, plus numSteps and repeat ints.
 */
package local.avrconfig.settings.structure;

import java.beans.PropertyChangeListener;

public interface LightShowSettingsSW100 {
    public interface Step {
        int getLightsMaskFront();
        void setLightsMaskFront(int nv);

        int getLightsMaskRear();
        void setLightsMaskRear(int nv);

        int getDuration();
        void setDuration(int nv);

        void addPropertyChangeListener(PropertyChangeListener l);
        void removePropertyChangeListener(PropertyChangeListener l);
    }

    /**
     * Steps has a getter but no setter, and numSteps is set separately from the array.
     */
    Step[] getSteps();

    int getNumSteps();
    void setNumSteps(int nv);

    int getRepeat();
    void setRepeat(int nv);

    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);
}
