/*
 * Change event that carries the old and new bytes of one write, with the image or region as its
 * source. A derived event shares its base event's arrays but narrows them to a sub-range through
 * offset and length, so a listener can be handed only the slice it needs without copying.
 */
package local.avrconfig.settings.impl;

import java.nio.ByteBuffer;
import java.util.EventObject;

import local.avrconfig.settings.DeviceSettingsEvent;
import local.avrconfig.settings.DeviceSettingsRegionBase;

class DeviceSettingsEventImpl extends EventObject implements DeviceSettingsEvent {

    public DeviceSettingsEventImpl(final DeviceSettingsRegionBase source, final int address, final byte[] oldData, final byte[] newData) {
        super(source);
        assert oldData != null;
        assert newData != null;
        assert oldData.length == newData.length;
        this.address = address;
        this.oldData = oldData;
        this.newData = newData;
        this.offset = 0;
        this.length = oldData.length;
    }

    /**
     * Address is stored as passed and is not derived from offset. For a base event at address 10,
     * a slice with offset 2 describes image address 12 only if the caller passes 12.
     */
    public DeviceSettingsEventImpl(final DeviceSettingsEventImpl baseEvent, final int address, final int offset, final int length) {
        super(baseEvent.source);
        this.address = address;
        this.oldData = baseEvent.oldData;
        this.newData = baseEvent.newData;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public int getAddress() {
        return address;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public ByteBuffer getNewDataAsByteBuffer() {
        // Returns a read-only view over the shared array, with position at offset and limit at
        // offset plus length.
        return ByteBuffer.wrap(newData, offset, length).asReadOnlyBuffer();
    }

    @Override
    public ByteBuffer getOldDataAsByteBuffer() {
        return ByteBuffer.wrap(oldData, offset, length).asReadOnlyBuffer();
    }

    @Override
    public String toString() {
        return "DeviceSettingsEvent{"
                + "source=" + source
                + " ,address=" + address
                + " ,offset=" + offset
                + " ,length=" + length
                + '}';
    }
    private final int address;
    private final byte[] oldData;
    private final byte[] newData;
    private final int offset;
    private final int length;
}
