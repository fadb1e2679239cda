/*
 * Maps one signed byte at a fixed offset to an Integer, restricted to a minimum and maximum that
 * the setters keep within -128 to 127.
 */
package local.avrconfig.settings.impl;

import java.io.IOException;

import local.avrconfig.settings.DeviceSettingsRegionBase;
import local.avrconfig.settings.DeviceSettingsSimpleTypeBinding;

public class Int8DeviceSettingBinding implements DeviceSettingsSimpleTypeBinding {
	public Int8DeviceSettingBinding(int offset) {
		this.offset = offset;
	}
	
	public Object getValue(DeviceSettingsRegionBase settingsRegion) {
		try {
			// Locking on the shared image keeps reads and writes from different bindings on that
			// image from interleaving.
			synchronized (settingsRegion.getImage()) {
				byte b = settingsRegion.read(offset);
				// Assigning the byte to an int sign-extends it, so stored 0xF0 reads as -16.
				int v = b;

				// Stored values outside the bounds are clamped, not rejected; with min set to 0, a
				// stored -5 reads as 0.
				if (v < minValue)
					v = minValue;
				if (v > maxValue)
					v = maxValue;
				
				return v;
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public void setValue(DeviceSettingsRegionBase settingsRegion, Object newValue) {
		// A non-Integer value throws ClassCastException, and an out-of-range one throws before
		// anything is written.
		Integer val = (Integer)newValue;
		if (val.intValue() < minValue ||
			val.intValue() > maxValue) {
			throw new RuntimeException("Value out of range: " + val.intValue());
		}
		
		try {
			synchronized (settingsRegion.getImage()) {
				// The cast keeps the low 8 bits, so -1 is stored as 0xFF.
				settingsRegion.write(offset, (byte)val.intValue());
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Max allowed value.
	 */
	public int getMaxValue() {
		return maxValue;
	}
	public void setMaxValue(int maxValue) {
		if (maxValue < -128 || maxValue > 127)
			throw new IllegalArgumentException("maxValue");
		this.maxValue = maxValue;
	}

	/**
	 * Min allowed value.
	 */
	public int getMinValue() {
		return minValue;
	}
	public void setMinValue(int minValue) {
		if (minValue < -128 || minValue > 127)
			throw new IllegalArgumentException("maxValue");
		this.minValue = minValue;
	}

	/**
	 * The offset of the binding within the settings region.
	 */
	private final int offset;

	/**
	 * Min allowed value.
	 */
	private int minValue = -128;

	/**
	 * Max allowed value.
	 */
	private int maxValue = 127;
}
