/*
 * Common byte access for a settings image and for windows into it: addresses are relative to the
 * region, its size bounds them, and single-byte and array reads and writes report failures as
 * IOException.
 */
package local.avrconfig.settings;

import java.io.IOException;

public interface DeviceSettingsRegionBase {

    public DeviceSettingsImage getImage();

    public int getSize();

    public byte read(int address) throws IOException;

    public void write(int address, byte value) throws IOException;

    public int read(final int address, final byte[] b, final int off, final int len) throws IOException;

    public int read(final int address, final byte[] b) throws IOException;

    public void write(final int address, final byte[] b) throws IOException;

    public void write(final int address, final byte[] b, final int off, final int len) throws IOException;

}
