/*
 * Runs the settings bindings, regions and factory directly against an image of 16 bytes, then
 * reads individual bytes back to check them. JUnit creates a new instance for each test method, so
 * every test starts from a new image. The tests cover bit fields that reach past the first word, a
 * boolean bit above 7, range checks on write and clamping on read, signed and unsigned reads,
 * nested region windows, and which versions the factory accepts.
 */
package local.avrconfig.settings.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import local.avrconfig.settings.DeviceSettings;

import org.junit.jupiter.api.Test;

/**
 * The byte and bit rules that the settings pages rest on.
 */
class BindingRulesTest {

    /**
     * Addresses 0 to 15 are valid; the last test expects read(16) to fail.
     */
    private final DeviceSettingsImageImpl image = new DeviceSettingsImageImpl(0, 16);

    @Test
    void bitFieldPastTheFirstWordKeepsItsNeighbours() throws IOException {
        // Both bytes are set to all ones, so any stray bit cleared outside the field would show
        // up.
        image.write(6, new byte[] {(byte) 0xFF, (byte) 0xFF});
        // offset 4, field bit 19, 3 bits wide: the word at 6, bits 3..5
        UInt16BitFieldDeviceSettingBinding binding = new UInt16BitFieldDeviceSettingBinding(4, 19, 3);
        // Bit 19 at offset 4 falls in the word at 6, bits 3..5. The value 2 is 010, so bits 3 and
        // 5 are cleared and bit 4 is set: 0xFF becomes 0xD7 in the low byte at 6, and the byte at
        // 7 stays 0xFF.
        binding.setValue(image, 2);
        assertArrayEquals(new byte[] {(byte) 0xD7, (byte) 0xFF}, new byte[] {image.read(6), image.read(7)});
        assertEquals(2, binding.getValue(image));
    }

    @Test
    void booleanBitAboveSevenLandsInTheNextByte() throws IOException {
        // Bit 10 at offset 2 lands in byte 2 + 10/8 = 3, at bit 10%8 = 2, which gives the mask
        // 0x04.
        BooleanDeviceSettingBinding binding = new BooleanDeviceSettingBinding(2, 10);
        binding.setValue(image, true);
        assertEquals(0x04, image.read(3));
        assertEquals(0, image.read(2));
        assertEquals(true, binding.getValue(image));
    }

    @Test
    void outOfRangeValuesAreRejectedOnWriteAndClampedOnRead() throws IOException {
        UInt8DeviceSettingBinding uint8 = new UInt8DeviceSettingBinding(0);
        uint8.setMaxValue(100);
        // 101 is over the maximum of 100, so the write is refused and byte 0 keeps its old value
        // of 0.
        assertThrows(RuntimeException.class, () -> uint8.setValue(image, 101));
        assertEquals(0, image.read(0));
        // A stored 200 is outside the range but still readable; the read gives back the maximum,
        // 100.
        image.write(0, (byte) 200);
        assertEquals(100, uint8.getValue(image));

        Int8DeviceSettingBinding int8 = new Int8DeviceSettingBinding(1);
        // 0xFF read as a signed byte is -1, while 0xFFFF read as an unsigned 16-bit value is
        // 65535; 65536 needs 17 bits and is refused.
        image.write(1, (byte) 0xFF);
        assertEquals(-1, int8.getValue(image));
        UInt16DeviceSettingBinding uint16 = new UInt16DeviceSettingBinding(2);
        image.write(2, new byte[] {(byte) 0xFF, (byte) 0xFF});
        assertEquals(65535, uint16.getValue(image));
        assertThrows(RuntimeException.class, () -> uint16.setValue(image, 65536));
    }

    @Test
    void regionChecksAddressesAgainstItsOwnWindow() throws IOException {
        // The region covers image bytes 8..11. The nested region starts 2 bytes into it, so its
        // offset 1 is image byte 11.
        DeviceSettingsRegionImpl region = new DeviceSettingsRegionImpl(image, 8, 4);
        DeviceSettingsRegionImpl nested = new DeviceSettingsRegionImpl(region, 2, 2);
        nested.write(1, (byte) 7);
        assertEquals(7, image.read(11));
        // Address 4 is one past the region's four bytes, and three bytes written from 2 would end
        // at 5; both are refused even though the image itself has room.
        assertThrows(IOException.class, () -> region.read(4));
        assertThrows(IOException.class, () -> region.write(2, new byte[3]));
        assertThrows(IOException.class, () -> image.read(16));
    }

    @Test
    void factoryRejectsUnknownVersionsAndGives101TheLayoutOf100() {
        // The exception message must name the version that was refused.
        IllegalArgumentException ex = assertThrows(IllegalArgumentException.class, () -> DeviceSettings.Factory.newInstance(111));
        assertTrue(ex.getMessage().contains("111"));
        assertThrows(IllegalArgumentException.class, () -> DeviceSettings.Factory.newInstance(99));
        // Only the page counts are compared, as evidence that 101 shares the layout of 100.
        assertEquals(DeviceSettings.Factory.newInstance(100).getPages().length, DeviceSettings.Factory.newInstance(101).getPages().length);
    }
}
