/*
 * Gives settings regions one shared bounds check that turns any out-of-range access into an
 * IOException.
 */
package local.avrconfig.settings;

import java.io.IOException;

public abstract class AbstractDeviceSettingsRegion implements DeviceSettingsRegionBase {

    protected void checkAddress(final int address) throws IOException {
        this.checkAddress(address, 1);
    }

    protected void checkAddress(final int address, final int len) throws IOException {
        // With size 16, address 15 and len 1 pass, while address 15 and len 2 fail because 17
        // exceeds 16.
        if ((address < 0) || (len < 0) || ((address + len) > this.getSize())) {
            throw new IOException("Address out of range: address=" + address + " len=" + len + " size=" + this.getSize());
        }
    }
}
