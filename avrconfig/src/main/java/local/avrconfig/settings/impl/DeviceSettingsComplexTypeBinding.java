/*
 * Binds a property to a nested structured type stored at an offset in the image, either as one
 * item or as an array of items of equal size. Each binding builds its own DeviceSettingsStructure
 * for the item type, so that type is introspected when the binding is constructed.
 */
package local.avrconfig.settings.impl;

import local.avrconfig.settings.DeviceSettingsBinding;

public class DeviceSettingsComplexTypeBinding<T> implements DeviceSettingsBinding {

    /**
     * Single-item form: length is fixed at 1 and size becomes the item size.
     */
    public DeviceSettingsComplexTypeBinding(final int offset, final Class<T> type, final int size) {
        assert size > 0;
        this.offset = offset;
        this.length = 1;
        this.itemSize = size;
        this.structure = new DeviceSettingsStructure<T>(type);
    }

    public DeviceSettingsComplexTypeBinding(final int offset, final Class<T> type, final int length, final int itemSize) {
        assert length >= 0;
        assert itemSize > 0;
        this.offset = offset;
        this.length = length;
        this.itemSize = itemSize;
        this.structure = new DeviceSettingsStructure<T>(type);
    }

    public DeviceSettingsStructure<T> getStructure() {
        return structure;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }

    public int getItemSize() {
        return itemSize;
    }

    private final int offset;
    private final int length;
    private final int itemSize;
    private final DeviceSettingsStructure<T> structure;
}
