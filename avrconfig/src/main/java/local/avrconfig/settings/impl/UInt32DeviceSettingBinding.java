/*
 * Maps four little-endian bytes at a fixed offset to an Integer, with no range bounds on either
 * read or write.
 */
package local.avrconfig.settings.impl;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import local.avrconfig.settings.DeviceSettingsRegionBase;
import local.avrconfig.settings.DeviceSettingsSimpleTypeBinding;

public class UInt32DeviceSettingBinding implements DeviceSettingsSimpleTypeBinding {
	public UInt32DeviceSettingBinding(int offset) {
		this.offset = offset;
	}
	
	public Object getValue(DeviceSettingsRegionBase settingsRegion) {
		try {
			synchronized (settingsRegion.getImage()) {
				byte[] b = new byte[4];
				settingsRegion.read(offset, b);
				ByteBuffer b_buf = ByteBuffer.wrap(b);
				b_buf.order(ByteOrder.LITTLE_ENDIAN);
				// getInt yields a signed int, so bytes FF FF FF FF read as -1, not 4294967295.
				int v = b_buf.getInt();

				return v;
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public void setValue(DeviceSettingsRegionBase settingsRegion, Object newValue) {
		// Any Integer is accepted and written as-is; a value of another type throws
		// ClassCastException.
		Integer val = (Integer)newValue;
		
		try {
			synchronized (settingsRegion.getImage()) {
				byte[] b = new byte[4];
				ByteBuffer b_buf = ByteBuffer.wrap(b);
				b_buf.order(ByteOrder.LITTLE_ENDIAN);

				b_buf.putInt(val.intValue());
				
				// All four bytes go to the region in a single write call while the image lock is
				// held.
				settingsRegion.write(offset, b);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * The offset of the binding within the settings region.
	 */
	private final int offset;
}
