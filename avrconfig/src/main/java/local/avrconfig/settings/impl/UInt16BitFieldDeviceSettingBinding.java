/*
 * Reads and writes an unsigned field of up to 16 bits inside a little-endian 16-bit word, where
 * fieldBit can pass 15 to select a later word after offset. Reads shift and mask the field out;
 * writes do a read-modify-write of the whole word so neighbouring bits keep their values.
 */
package local.avrconfig.settings.impl;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import local.avrconfig.settings.DeviceSettingsRegionBase;
import local.avrconfig.settings.DeviceSettingsSimpleTypeBinding;

/**
 * Binds a bit field within a little-endian 16 bit word.
 *
 */
public class UInt16BitFieldDeviceSettingBinding implements DeviceSettingsSimpleTypeBinding {
	public UInt16BitFieldDeviceSettingBinding(int offset, int fieldBit, int fieldLength) {
		// The field must not cross a word boundary; this is checked only when assertions are
		// enabled. fieldBit 20 with length 4 passes, since 4 + 4 = 8.
		assert(((fieldBit % 16) + fieldLength) <= 16);
		this.offset = offset;
		this.fieldBit = fieldBit;
		this.fieldLength = fieldLength;
	}
	
	public Object getValue(DeviceSettingsRegionBase settingsRegion) {
		try {
			synchronized (settingsRegion.getImage()) {
				// Each word is two bytes; fieldBit 20 selects the word at offset + 2, bit 4, and
				// with length 4 the mask is 0xF.
				int uint16_address = offset + 2 * (fieldBit / 16);
				int uint16_bit = fieldBit % 16;
				int uint16_mask = (1 << fieldLength) - 1;
				
				byte[] b = new byte[2];
				settingsRegion.read(uint16_address, b);
				ByteBuffer b_buf = ByteBuffer.wrap(b);
				b_buf.order(ByteOrder.LITTLE_ENDIAN);
				// getShort sign-extends, but the unsigned shift and a mask of at most 16 bits
				// leave only field bits, so the result is never negative.
				int v = b_buf.getShort();

				v >>>= uint16_bit;
				v &= uint16_mask;
				// With the fixed defaults 0 and 65535 and no setters in this class, a masked field
				// value is never changed by this clamp.
				if (v < minValue)
					v = minValue;
				if (v > maxValue)
					v = maxValue;
				
				return v;
			}
		} catch (IOException e) {
			throw new RuntimeException("IOException: field=" + this.fieldBit + " bits=" + this.fieldLength + " offset=" + this.offset, e);
		}
	}
	
	public void setValue(DeviceSettingsRegionBase settingsRegion, Object newValue) {
		Integer val = (Integer)newValue;
		if (val.intValue() < minValue ||
			val.intValue() > maxValue) {
			throw new RuntimeException("Value out of range: " + val.intValue());
		}
		
		try {
			// The lock is held across both the read and the write so another binding on the same
			// image cannot change the word in between.
			synchronized (settingsRegion.getImage()) {
				int uint16_address = offset + 2 * (fieldBit / 16);
				int uint16_bit = fieldBit % 16;
				int uint16_mask = (1 << fieldLength) - 1;

				byte[] b = new byte[2];
				settingsRegion.read(uint16_address, b);
				ByteBuffer b_buf = ByteBuffer.wrap(b);
				b_buf.order(ByteOrder.LITTLE_ENDIAN);
				int v = b_buf.getShort() & 0xFFFF;
			
				// Example: word 0x1234, fieldBit 4, length 4, value 0xA; clearing gives 0x1204,
				// the OR gives 0x12A4.
				v &= ~(uint16_mask << uint16_bit);
				// Bits of the value wider than the field are masked off, so 0x1F in a 4-bit field
				// stores 0xF.
				v |= (val.intValue() << uint16_bit) & (uint16_mask << uint16_bit);
				
				// Writes back into the same two-byte array that was read, which is then written to
				// the region as a whole.
				ByteBuffer put_buf = ByteBuffer.wrap(b);
				put_buf.order(ByteOrder.LITTLE_ENDIAN);
				put_buf.putShort((short)v);
				
				settingsRegion.write(uint16_address, b);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * The offset of the binding within the settings region.
	 */
	private final int offset;

	/**
	 * Bit position of the field, counted from the offset.
	 */
	private final int fieldBit;

	/**
	 * The width of the field.
	 */
	private final int fieldLength;

	/**
	 * Min allowed value.
	 */
	private int minValue = 0;

	/**
	 * Max allowed value.
	 */
	private int maxValue = 65535;
}
