/*
 * Holds the whole settings image as a zero-filled byte array indexed from 0. getAddress reports a
 * separate base address, which is not used to index the array. Reads copy out of the array after a
 * bounds check. Each write snapshots the affected bytes, stores the new ones, snapshots them
 * again, and fires one change event to every registered listener on the writing thread. The image
 * returns itself as its own image, which makes it the object that bindings lock on.
 */
package local.avrconfig.settings.impl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import local.avrconfig.settings.AbstractDeviceSettingsRegion;
import local.avrconfig.settings.DeviceSettingsEvent;
import local.avrconfig.settings.DeviceSettingsImage;
import local.avrconfig.settings.DeviceSettingsListener;

public class DeviceSettingsImageImpl extends AbstractDeviceSettingsRegion implements DeviceSettingsImage {


    public DeviceSettingsImageImpl(final int address, final int size) {
        super();
        this.address = address;
        this.data = new byte[size];
        Arrays.fill(this.data, DeviceSettingsImageImpl.INITIAL_VALUE);
    }

    @Override
    public DeviceSettingsImage getImage() {
        return this;
    }

    @Override
    public int getAddress() {
        return address;
    }

    @Override
    public int getSize() {
        return data.length;
    }

    @Override
    public byte read(final int address) throws IOException {
        checkAddress(address);
        return this.data[address];
    }

    @Override
    public int read(final int address, final byte[] b, final int off, final int len) throws IOException {
        // Bytes are copied into b starting at off; a target range that does not fit in b throws
        // from System.arraycopy, not as an IOException.
        checkAddress(address, len);
        System.arraycopy(this.data, address, b, off, len);
        return len;
    }

    @Override
    public int read(final int address, final byte[] b) throws IOException {
        return read(address, b, 0, b.length);
    }

    @Override
    public void write(final int address, final byte b) throws IOException {
        checkAddress(address);
        // A single-byte write still fires an event, with one-element before and after arrays, even
        // when the value is unchanged.
        final byte[] oldData = {this.data[address]};
        this.data[address] = b;
        final byte[] newData = {this.data[address]};
        final DeviceSettingsEvent event = new DeviceSettingsEventImpl(this, address, oldData, newData);
        fireSettingsImageDataChanged(event);
    }

    @Override
    public void write(final int address, final byte[] b) throws IOException {
        this.write(address, b, 0, b.length);
    }

    @Override
    public void write(final int address, final byte[] b, final int off, final int len) throws IOException {
        checkAddress(address, len);
        // Writing 3 bytes at address 8 snapshots indices 8 to 10 before and after the copy, so
        // both event arrays have length 3.
        final byte[] oldData = Arrays.copyOfRange(this.data, address, address + len);
        System.arraycopy(b, off, this.data, address, len);
        final byte[] newData = Arrays.copyOfRange(this.data, address, address + len);
        final DeviceSettingsEvent event = new DeviceSettingsEventImpl(this, address, oldData, newData);
        fireSettingsImageDataChanged(event);
    }

    @Override
    public void addDeviceSettingsListener(final DeviceSettingsListener listener) {
        synchronized (this.listeners) {
            this.listeners.add(listener);
        }
    }

    @Override
    public void removeDeviceSettingsListener(final DeviceSettingsListener listener) {
        synchronized (this.listeners) {
            this.listeners.remove(listener);
        }
    }

    protected void fireSettingsImageDataChanged(final DeviceSettingsEvent event) {
        // Listeners run while the list lock is held. They must not add or remove listeners
        // themselves, because that would change the list during iteration.
        synchronized (this.listeners) {
            for (final DeviceSettingsListener listener : this.listeners) {
                listener.settingsImageDataChanged(event);
            }
        }
    }
    protected final List<DeviceSettingsListener> listeners = new ArrayList<DeviceSettingsListener>();
    protected final int address;
    protected final byte[] data;

    private static final byte INITIAL_VALUE = 0;

}
