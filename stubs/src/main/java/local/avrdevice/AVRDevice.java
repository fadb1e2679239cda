package local.avrdevice;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import local.serialchannel.SerialChannelException;

/**
 * Stand-in for the AVR module on its USB serial port (the device and its driver are not here).
 * It has a 1024-byte EEPROM, all zero until written, kept in a file so that what was written is
 * read again on the next connect: system property avrdevice.eeprom names the file (default
 * avrdevice-SERIAL.eeprom in java.io.tmpdir). It reports run mode 0, hardware version 0x0101 and
 * the software version from system property avrdevice.swVersion (default 110).
 */
public class AVRDevice {

    public static class Factory {

        public static AVRDevice newInstance(String portSerial) {
            return new AVRDevice(portSerial);
        }

        private Factory() {
        }
    }

    private AVRDevice(String portSerial) {
        this.serial = portSerial;
        this.eepromFile = new File(System.getProperty("avrdevice.eeprom",
                new File(System.getProperty("java.io.tmpdir"), "avrdevice-" + portSerial + ".eeprom").getPath()));
    }

    public void connect() throws SerialChannelException {
        if (eepromFile.exists()) {
            try {
                byte[] data = Files.readAllBytes(eepromFile.toPath());
                System.arraycopy(data, 0, eeprom, 0, Math.min(data.length, eeprom.length));
            } catch (IOException ex) {
                throw new SerialChannelException("Cannot open the device " + serial, ex);
            }
        }
        connected = true;
    }

    public void disconnect() throws SerialChannelException {
        connected = false;
    }

    public AVRDeviceVersionInfo queryDeviceVersion() throws SerialChannelException {
        checkConnected();
        return new AVRDeviceVersionInfo(0, 0x0101, Integer.getInteger("avrdevice.swVersion", 110));
    }

    public String queryDeviceSerial() throws SerialChannelException {
        checkConnected();
        return serial;
    }

    public void readEeprom(int address, byte[] b, int off, int len) throws SerialChannelException {
        checkRange(address, len);
        System.arraycopy(eeprom, address, b, off, len);
    }

    public void writeEeprom(int address, byte[] b, int off, int len) throws SerialChannelException {
        checkRange(address, len);
        System.arraycopy(b, off, eeprom, address, len);
        try {
            Files.write(eepromFile.toPath(), eeprom);
        } catch (IOException ex) {
            throw new SerialChannelException("EEPROM write failed", ex);
        }
    }

    public void resetDevice() throws SerialChannelException {
        checkConnected();
    }

    private void checkConnected() throws SerialChannelException {
        if (!connected) {
            throw new SerialChannelException("Device not connected: " + serial);
        }
    }

    private void checkRange(int address, int len) throws SerialChannelException {
        checkConnected();
        if (address < 0 || len < 0 || address + len > eeprom.length) {
            throw new SerialChannelException("EEPROM address out of range: address=" + address + " len=" + len);
        }
    }

    private final String serial;
    private final File eepromFile;
    private final byte[] eeprom = new byte[1024];
    private boolean connected;
}
