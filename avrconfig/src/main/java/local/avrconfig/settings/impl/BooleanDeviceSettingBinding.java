/*
 * Maps a Boolean property onto a single bit of a settings region, addressed by a byte offset and a
 * bit number that may exceed 7. Reads and writes lock on the region's image, so the
 * read-modify-write of the shared byte does not interleave with other code synchronized on that
 * image. IOExceptions from the region are rethrown unchecked.
 */
package local.avrconfig.settings.impl;

import java.io.IOException;

import local.avrconfig.settings.DeviceSettingsRegionBase;
import local.avrconfig.settings.DeviceSettingsSimpleTypeBinding;

public class BooleanDeviceSettingBinding implements DeviceSettingsSimpleTypeBinding {


    public BooleanDeviceSettingBinding(final int offset, final int bit) {
        this.offset = offset;
        this.size = 0;
        this.bit = bit;
    }

    @Override
    public Object getValue(final DeviceSettingsRegionBase settingsRegion) {
        // Bit 10 at offset 4 gives byte address 5 and mask 0x04.
        final int byte_address = offset + (bit / 8);
        final int bit_mask = 1 << (bit % 8);
        try {
            Boolean val;
            synchronized (settingsRegion.getImage()) {
                final byte b = settingsRegion.read(byte_address);
                val = (b & bit_mask) != 0;
            }
            return val;
        } catch (final IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setValue(final DeviceSettingsRegionBase settingsRegion, final Object newValue) {
        final Boolean val = (Boolean) newValue;
        final int byte_address = offset + (bit / 8);
        final int bit_mask = 1 << (bit % 8);
        try {
            synchronized (settingsRegion.getImage()) {
                byte b = settingsRegion.read(byte_address);
                // Clearing the bit before setting it leaves the other seven bits of the byte
                // untouched.
                b &= ~bit_mask;
                b |= val ? bit_mask : 0;
                settingsRegion.write(byte_address, b);
            }
        } catch (final IOException e) {
            throw new RuntimeException(e);
        }
    }
    private final int offset;
    private final int size;
    private final int bit;
}
