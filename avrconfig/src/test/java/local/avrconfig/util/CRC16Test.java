/*
 * Computes the CRC of the digits that start after the two pad bytes, so the result depends on
 * calcCRC16 honouring the offset and count it is given.
 */
package local.avrconfig.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class CRC16Test {

    @Test
    void checkValueOfAsciiDigitsOverTheGivenRange() {
        byte[] data = "xx123456789yy".getBytes(StandardCharsets.US_ASCII);
        assertEquals(0x4B37, CRC16.calcCRC16(data, 2, 9));
    }
}
