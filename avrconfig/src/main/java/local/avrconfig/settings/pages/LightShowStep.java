/*
 * Holds one step of a light show: a duration plus two bit masks that say which front and rear
 * lights are on during the step. Each boolean getter tests one bit, and each light setter goes
 * through a shared helper. The helper flips that bit and, only when it actually changes, fires a
 * per-light property event followed by an event for the whole mask, so a bound view can follow
 * either a single checkbox or the packed value. getLightsDescription turns both masks into a
 * space-separated list of short labels. Listeners live in one PropertyChangeSupport owned by the
 * step.
 */
package local.avrconfig.settings.pages;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class LightShowStep
{
    /**
     * Defaults to a duration of 1000 with every front and rear light off.
     */
    public LightShowStep()
    {
        this((short) 1000, (short) 0, (short) 0);
    }

    /**
     * Bits outside LIGHTSHOW_FRONT_MASK and LIGHTSHOW_REAR_MASK are dropped, so passing (short) -1
     * for the front yields 0x1F3F; this keeps the masks limited to bits the setters and
     * getLightsDescription know about. Duration is stored as given, with no range check. No events
     * fire here because the support object is created last and has no listeners yet.
     */
    public LightShowStep(short duration, short lightsFront, short lightsRear)
    {
        this.duration = duration;
        this.lightMaskFront = (short) (lightsFront & LIGHTSHOW_FRONT_MASK);
        this.lightMaskRear = (short) (lightsRear & LIGHTSHOW_REAR_MASK);
        this.pcs = new PropertyChangeSupport(this);
    }

    public short getDuration()
    {
        return duration;
    }

    public void setDuration(short newValue)
    {
        short old_value = duration;
        duration = newValue;
        // Only a real change notifies listeners, and the field is already updated, so a listener
        // calling getDuration sees the new value. No mask event follows, unlike the light setters.
        if (old_value != newValue)
        {
            pcs.firePropertyChange("duration", Short.valueOf(old_value), Short.valueOf(newValue));
        }
    }

    /**
     * Each front getter tests one constant's bit in lightMaskFront; with a mask of 0x0101, both
     * this and isLightFTL return true.
     */
    public boolean isLightFUL()
    {
        return (lightMaskFront & LIGHTSHOW_FRONT_UL) != 0;
    }

    public void setLightFUL(boolean newValue)
    {
        changeLightsFrontMask("lightFUL", LIGHTSHOW_FRONT_UL, newValue);
    }

    public boolean isLightFUR()
    {
        return (lightMaskFront & LIGHTSHOW_FRONT_UR) != 0;
    }

    public void setLightFUR(boolean newValue)
    {
        changeLightsFrontMask("lightFUR", LIGHTSHOW_FRONT_UR, newValue);
    }

    public boolean isLightFLL()
    {
        return (lightMaskFront & LIGHTSHOW_FRONT_LL) != 0;
    }

    public void setLightFLL(boolean newValue)
    {
        changeLightsFrontMask("lightFLL", LIGHTSHOW_FRONT_LL, newValue);
    }

    public boolean isLightFLR()
    {
        return (lightMaskFront & LIGHTSHOW_FRONT_LR) != 0;
    }

    public void setLightFLR(boolean newValue)
    {
        changeLightsFrontMask("lightFLR", LIGHTSHOW_FRONT_LR, newValue);
    }

    public boolean isLightFPL()
    {
        return (lightMaskFront & LIGHTSHOW_FRONT_PL) != 0;
    }

    public void setLightFPL(boolean newValue)
    {
        changeLightsFrontMask("lightFPL", LIGHTSHOW_FRONT_PL, newValue);
    }

    public boolean isLightFPR()
    {
        return (lightMaskFront & LIGHTSHOW_FRONT_PR) != 0;
    }

    public void setLightFPR(boolean newValue)
    {
        changeLightsFrontMask("lightFPR", LIGHTSHOW_FRONT_PR, newValue);
    }

    public boolean isLightFTL()
    {
        return (lightMaskFront & LIGHTSHOW_FRONT_TL) != 0;
    }

    public void setLightFTL(boolean newValue)
    {
        changeLightsFrontMask("lightFTL", LIGHTSHOW_FRONT_TL, newValue);
    }

    public boolean isLightFTR()
    {
        return (lightMaskFront & LIGHTSHOW_FRONT_TR) != 0;
    }

    public void setLightFTR(boolean newValue)
    {
        changeLightsFrontMask("lightFTR", LIGHTSHOW_FRONT_TR, newValue);
    }

    public boolean isLightFSL()
    {
        return (lightMaskFront & LIGHTSHOW_FRONT_SL) != 0;
    }

    public void setLightFSL(boolean newValue)
    {
        changeLightsFrontMask("lightFSL", LIGHTSHOW_FRONT_SL, newValue);
    }

    public boolean isLightFSR()
    {
        return (lightMaskFront & LIGHTSHOW_FRONT_SR) != 0;
    }

    public void setLightFSR(boolean newValue)
    {
        changeLightsFrontMask("lightFSR", LIGHTSHOW_FRONT_SR, newValue);
    }

    public boolean isLightFF()
    {
        return (lightMaskFront & LIGHTSHOW_FRONT_F) != 0;
    }

    public void setLightFF(boolean newValue)
    {
        changeLightsFrontMask("lightFF", LIGHTSHOW_FRONT_F, newValue);
    }

    /**
     * The rear getters and setters mirror the front ones, working on lightMaskRear with the
     * LIGHTSHOW_REAR bits and firing lightsRear as the aggregate event.
     */
    public boolean isLightRPL()
    {
        return (lightMaskRear & LIGHTSHOW_REAR_PL) != 0;
    }

    public void setLightRPL(boolean newValue)
    {
        changeLightsRearMask("lightRPL", LIGHTSHOW_REAR_PL, newValue);
    }

    public boolean isLightRPR()
    {
        return (lightMaskRear & LIGHTSHOW_REAR_PR) != 0;
    }

    public void setLightRPR(boolean newValue)
    {
        changeLightsRearMask("lightRPR", LIGHTSHOW_REAR_PR, newValue);
    }

    public boolean isLightRSL()
    {
        return (lightMaskRear & LIGHTSHOW_REAR_SL) != 0;
    }

    public void setLightRSL(boolean newValue)
    {
        changeLightsRearMask("lightRSL", LIGHTSHOW_REAR_SL, newValue);
    }

    public boolean isLightRSR()
    {
        return (lightMaskRear & LIGHTSHOW_REAR_SR) != 0;
    }

    public void setLightRSR(boolean newValue)
    {
        changeLightsRearMask("lightRSR", LIGHTSHOW_REAR_SR, newValue);
    }

    public boolean isLightRRL()
    {
        return (lightMaskRear & LIGHTSHOW_REAR_RL) != 0;
    }

    public void setLightRRL(boolean newValue)
    {
        changeLightsRearMask("lightRRL", LIGHTSHOW_REAR_RL, newValue);
    }

    public boolean isLightRRR()
    {
        return (lightMaskRear & LIGHTSHOW_REAR_RR) != 0;
    }

    public void setLightRRR(boolean newValue)
    {
        changeLightsRearMask("lightRRR", LIGHTSHOW_REAR_RR, newValue);
    }

    public boolean isLightRTL()
    {
        return (lightMaskRear & LIGHTSHOW_REAR_TL) != 0;
    }

    public void setLightRTL(boolean newValue)
    {
        changeLightsRearMask("lightRTL", LIGHTSHOW_REAR_TL, newValue);
    }

    public boolean isLightRTR()
    {
        return (lightMaskRear & LIGHTSHOW_REAR_TR) != 0;
    }

    public void setLightRTR(boolean newValue)
    {
        changeLightsRearMask("lightRTR", LIGHTSHOW_REAR_TR, newValue);
    }

    public boolean isLightRF()
    {
        return (lightMaskRear & LIGHTSHOW_REAR_F) != 0;
    }

    public void setLightRF(boolean newValue)
    {
        changeLightsRearMask("lightRF", LIGHTSHOW_REAR_F, newValue);
    }

    public boolean isLightRN()
    {
        return (lightMaskRear & LIGHTSHOW_REAR_N) != 0;
    }

    public void setLightRN(boolean newValue)
    {
        changeLightsRearMask("lightRN", LIGHTSHOW_REAR_N, newValue);
    }

    public boolean isLightRSC()
    {
        return (lightMaskRear & LIGHTSHOW_REAR_SC) != 0;
    }

    public void setLightRSC(boolean newValue)
    {
        changeLightsRearMask("lightRSC", LIGHTSHOW_REAR_SC, newValue);
    }

    /**
     * Listeners registered here receive the per-light events such as lightFUL as well as the
     * lightsFront, lightsRear and duration events.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        pcs.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        pcs.removePropertyChangeListener(listener);
    }

    /**
     * Only bits of 0x1F3F can be set here, since the constructor clears the rest and every setter
     * passes one of those bits.
     */
    public short getLightsFront()
    {
        return lightMaskFront;
    }

    public short getLightsRear()
    {
        return lightMaskRear;
    }

    /**
     * Walks bit positions 0 to 15 of each mask and appends the label at that index when the bit is
     * set and the label is not null, front labels first. For a front mask of 0x0101 and a rear
     * mask of 0x0200 the result is FUL FTL RN; with no lights set it is the empty string.
     */
    public String getLightsDescription()
    {
        StringBuilder sb = new StringBuilder(100);
        for (int i = 0; i < LIGHTSHOW_FRONT_NAMES.length; ++i)
        {
            if ((lightMaskFront & (1 << i)) != 0 && LIGHTSHOW_FRONT_NAMES[i] != null)
            {
                // The separator goes before every label but the first, so there is no leading or
                // trailing space, and it also joins the front list to the rear list.
                if (sb.length() > 0)
                {
                    sb.append(' ');
                }
                sb.append(LIGHTSHOW_FRONT_NAMES[i]);
            }
        }
        for (int i = 0; i < LIGHTSHOW_REAR_NAMES.length; ++i)
        {
            if ((lightMaskRear & (1 << i)) != 0 && LIGHTSHOW_REAR_NAMES[i] != null)
            {
                if (sb.length() > 0)
                {
                    sb.append(' ');
                }
                sb.append(LIGHTSHOW_REAR_NAMES[i]);
            }
        }
        return sb.toString();
    }

    /**
     * Clears the bit with ~mask and sets it again if newValue is true; clearing UR from 0x0003
     * gives 0x0003 & ~0x0002 = 0x0001.
     */
    private void changeLightsFrontMask(String name, short mask, boolean newValue)
    {
        boolean old_value = (lightMaskFront & mask) != 0;
        short old_mask = lightMaskFront;
        lightMaskFront = (short) ((lightMaskFront & ~mask) | (newValue ? mask : 0));
        // The field is written before either event fires, so listeners of the per-light event
        // already see the new mask. The per-light event fires first, then lightsFront with the
        // whole old and new masks.
        if (old_value != newValue)
        {
            pcs.firePropertyChange(name, old_value, newValue);
            pcs.firePropertyChange("lightsFront", Short.valueOf(old_mask), Short.valueOf(lightMaskFront));
        }
    }

    /**
     * Same steps as changeLightsFrontMask, applied to the rear mask and reported as lightsRear.
     */
    private void changeLightsRearMask(String name, short mask, boolean newValue)
    {
        boolean old_value = (lightMaskRear & mask) != 0;
        short old_mask = lightMaskRear;
        lightMaskRear = (short) ((lightMaskRear & ~mask) | (newValue ? mask : 0));
        if (old_value != newValue)
        {
            pcs.firePropertyChange(name, old_value, newValue);
            pcs.firePropertyChange("lightsRear", Short.valueOf(old_mask), Short.valueOf(lightMaskRear));
        }
    }
    /**
     * Front bit values; the NAMES array below is indexed by bit position, so a constant of 0x0100
     * pairs with index 8.
     */
    private static final short LIGHTSHOW_FRONT_UL = 0x0001;
    private static final short LIGHTSHOW_FRONT_UR = 0x0002;
    private static final short LIGHTSHOW_FRONT_PL = 0x0010;
    private static final short LIGHTSHOW_FRONT_PR = 0x0020;
    private static final short LIGHTSHOW_FRONT_LL = 0x0004;
    private static final short LIGHTSHOW_FRONT_LR = 0x0008;
    private static final short LIGHTSHOW_FRONT_TL = 0x0100;
    private static final short LIGHTSHOW_FRONT_TR = 0x0200;
    private static final short LIGHTSHOW_FRONT_SL = 0x0400;
    private static final short LIGHTSHOW_FRONT_SR = 0x0800;
    private static final short LIGHTSHOW_FRONT_F = 0x1000;
    /**
     * Union of the front light bits above: 0x1F3F covers bits 0 to 5 and 8 to 12.
     */
    private static final short LIGHTSHOW_FRONT_MASK = 0x1F3F;
    /**
     * Sixteen entries, one per bit of a short; null marks a position with no label, which
     * getLightsDescription skips.
     */
    private static final String[] LIGHTSHOW_FRONT_NAMES = new String[]
    {
        "FUL", "FUR", "FLL", "FLR", "FPL", "FPR", null, null, "FTL", "FTR", "STL", "STR", "FF", null, null, null
    };
    private static final short LIGHTSHOW_REAR_PL = 0x0001;
    private static final short LIGHTSHOW_REAR_PR = 0x0002;
    private static final short LIGHTSHOW_REAR_SL = 0x0004;
    private static final short LIGHTSHOW_REAR_SR = 0x0008;
    private static final short LIGHTSHOW_REAR_RL = 0x0010;
    private static final short LIGHTSHOW_REAR_RR = 0x0020;
    private static final short LIGHTSHOW_REAR_TL = 0x0040;
    private static final short LIGHTSHOW_REAR_TR = 0x0080;
    private static final short LIGHTSHOW_REAR_F = 0x0100;
    private static final short LIGHTSHOW_REAR_N = 0x0200;
    private static final short LIGHTSHOW_REAR_SC = 0x0400;
    /**
     * 0x07FF covers bits 0 to 10, matching the eleven rear light constants.
     */
    private static final short LIGHTSHOW_REAR_MASK = 0x07FF;
    private static final String[] LIGHTSHOW_REAR_NAMES = new String[]
    {
        "RPL", "RPR", "RSL", "RSR", "RRL", "RRR", "RTL", "RTR", "RF", "RN", "RSC", null, null, null, null, null
    };
    /**
     * Held as a signed short, so values above 32767 cannot be stored.
     */
    private short duration;
    private short lightMaskFront;
    private short lightMaskRear;
    /**
     * Created with this step as its source, so every event reports the step itself.
     */
    private final PropertyChangeSupport pcs;
}
