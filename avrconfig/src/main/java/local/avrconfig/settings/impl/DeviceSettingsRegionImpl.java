/*
 * A fixed-size window onto a settings image that turns region-relative addresses into image
 * addresses by adding its image offset. Each access is checked against the window's own size
 * first, and the image then checks again against its full size. Writes through a region therefore
 * reach the image and fire its change events. Regions can be nested: a child built from a region
 * adds its offset to the parent's and still points directly at the image.
 */
package local.avrconfig.settings.impl;

import java.io.IOException;

import local.avrconfig.settings.AbstractDeviceSettingsRegion;
import local.avrconfig.settings.DeviceSettingsImage;
import local.avrconfig.settings.DeviceSettingsRegion;

public class DeviceSettingsRegionImpl extends AbstractDeviceSettingsRegion implements DeviceSettingsRegion {

    public DeviceSettingsRegionImpl(final DeviceSettingsImage image, final int offset, final int size) {
        if (image == null) {
            throw new NullPointerException("image");
        }
        // The bounds on offset and size are asserts, so they are checked only when assertions are
        // enabled.
        assert (offset >= 0) && (size >= 0) && ((offset + size) <= image.getSize());
        this.image = image;
        this.imageOffset = offset;
        this.size = size;
    }

    public DeviceSettingsRegionImpl(final DeviceSettingsRegion baseRegion, final int offset, final int size) {
        if (baseRegion == null) {
            throw new NullPointerException("baseRegion");
        }
        assert (offset >= 0) && (size >= 0) && ((offset + size) <= baseRegion.getSize());
        this.image = baseRegion.getImage();
        // A child at offset 4 of a parent whose image offset is 10 maps its address 0 to image
        // address 14.
        this.imageOffset = offset + baseRegion.getImageOffset();
        this.size = size;
    }

    @Override
    public DeviceSettingsImage getImage() {
        return this.image;
    }

    @Override
    public int getImageOffset() {
        return imageOffset;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public byte read(final int address) throws IOException {
        checkAddress(address);
        // Events fired by the image carry image addresses, not region-relative ones.
        return image.read(this.imageOffset + address);
    }

    @Override
    public int read(final int address, final byte[] b) throws IOException {
        return this.read(address, b, 0, b.length);
    }

    @Override
    public int read(final int address, final byte[] b, final int off, final int len) throws IOException {
        checkAddress(address, len);
        return image.read(this.imageOffset + address, b, off, len);
    }

    @Override
    public void write(final int address, final byte b) throws IOException {
        checkAddress(address);
        image.write(this.imageOffset + address, b);
    }

    @Override
    public void write(final int address, final byte[] b) throws IOException {
        this.write(address, b, 0, b.length);
    }

    @Override
    public void write(final int address, final byte[] b, final int off, final int len) throws IOException {
        checkAddress(address, len);
        image.write(this.imageOffset + address, b, off, len);
    }
    private final DeviceSettingsImage image;
    private final int imageOffset;
    private final int size;
}
