package local.avrconfig.util;

/**
 * CRC-16 as the device firmware computes it (avr-libc _crc16_update): reflected polynomial
 * 0xA001, start value 0xFFFF, no final xor.
 */
public class CRC16 {

    public static int calcCRC16(byte[] data, int offset, int length) {
        int crc = 0xFFFF;
        for (int i = offset; i < offset + length; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = ((crc & 1) != 0) ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }

    private CRC16() {
    }
}
