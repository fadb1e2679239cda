/*
 * Maps an unsigned little-endian 16-bit value at a fixed offset to an Integer, restricted to a
 * minimum and maximum that the setters keep within 0 to 65535.
 */
package local.avrconfig.settings.impl;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import local.avrconfig.settings.DeviceSettingsRegionBase;
import local.avrconfig.settings.DeviceSettingsSimpleTypeBinding;

public class UInt16DeviceSettingBinding implements DeviceSettingsSimpleTypeBinding {
	public UInt16DeviceSettingBinding(int offset) {
		this.offset = offset;
	}
	
	public Object getValue(DeviceSettingsRegionBase settingsRegion) {
		try {
			synchronized (settingsRegion.getImage()) {
				byte[] b = new byte[2];
				settingsRegion.read(offset, b);
				ByteBuffer b_buf = ByteBuffer.wrap(b);
				b_buf.order(ByteOrder.LITTLE_ENDIAN);
				// Little-endian bytes 0x34 0x12 give 0x1234 = 4660; the 0xFFFF mask undoes sign
				// extension, so bytes 0xFF 0xFF read as 65535 rather than -1.
				int v = b_buf.getShort() & 0xFFFF;

				// Stored values outside the bounds are clamped on read, not rejected; with max
				// 1000, a stored 4660 reads as 1000.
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
	 * The whole word is replaced without reading it first; a non-Integer throws ClassCastException
	 * and an out-of-range value throws before any write.
	 */
	public void setValue(DeviceSettingsRegionBase settingsRegion, Object newValue) {
		Integer val = (Integer)newValue;
		if (val.intValue() < minValue ||
			val.intValue() > maxValue) {
			throw new RuntimeException("Value out of range: " + val.intValue());
		}
		
		try {
			synchronized (settingsRegion.getImage()) {
				byte[] b = new byte[2];
				ByteBuffer b_buf = ByteBuffer.wrap(b);
				b_buf.order(ByteOrder.LITTLE_ENDIAN);

				// The short cast keeps the low 16 bits, so 65535 becomes FF FF in the buffer.
				b_buf.putShort((short)val.intValue());
				
				settingsRegion.write(offset, b);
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
		if (maxValue < 0 || maxValue > 65535)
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
		if (minValue < 0 || minValue > 65535)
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
	private int maxValue = 65535;
}
