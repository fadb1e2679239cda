/*
 * Maps one unsigned byte at a fixed offset to an Integer, restricted to a minimum and maximum that
 * the setters keep within 0 to 255.
 */
package local.avrconfig.settings.impl;

import java.io.IOException;

import local.avrconfig.settings.DeviceSettingsRegionBase;
import local.avrconfig.settings.DeviceSettingsSimpleTypeBinding;

/**
 * Binds an unsigned 8 bit value.
 *
 */
public class UInt8DeviceSettingBinding implements DeviceSettingsSimpleTypeBinding {
	public UInt8DeviceSettingBinding(int offset) {
		this.offset = offset;
	}
	
	public Object getValue(DeviceSettingsRegionBase settingsRegion) {
		try {
			// Locking on the shared image keeps reads and writes from different bindings on that
			// image from interleaving.
			synchronized (settingsRegion.getImage()) {
				byte b = settingsRegion.read(offset);
				// The 0xFF mask removes sign extension, so stored 0xC8 reads as 200 rather than
				// -56.
				int v = b & 0xFF;
	
				// Stored values outside the bounds are clamped, not rejected; with max set to 100,
				// a stored 200 reads as 100.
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
	
	/**
	 * A non-Integer throws ClassCastException, and an out-of-range value throws before anything is
	 * written.
	 */
	public void setValue(DeviceSettingsRegionBase settingsRegion, Object newValue) {
		Integer val = (Integer)newValue;
		if (val.intValue() < minValue ||
			val.intValue() > maxValue) {
			throw new RuntimeException("Value out of range: " + val.intValue());
		}
		
		try {
			synchronized (settingsRegion.getImage()) {
				// The cast keeps the low 8 bits; 200 becomes byte -56, stored as 0xC8.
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
		// Only values a single unsigned byte can hold are allowed as bounds.
		if (maxValue < 0 || maxValue > 255)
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
		if (minValue < 0 || minValue > 255)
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
	private int minValue = 0;

	/**
	 * Max allowed value.
	 */
	private int maxValue = 255;
}
