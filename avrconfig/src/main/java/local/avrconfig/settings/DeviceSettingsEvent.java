/*
 * Describes one changed byte range: its start address, length, and before and after contents.
 */
package local.avrconfig.settings;

import java.nio.ByteBuffer;

public interface DeviceSettingsEvent {

    public int getAddress();

    public int getLength();

    public ByteBuffer getNewDataAsByteBuffer();

    public ByteBuffer getOldDataAsByteBuffer();
}
