package local.serialchannel;

/**
 * Stand-in for the FTDI D2XX port enumerator (the USB driver is not here). It lists two attached
 * ports: the AVR device stand-in (see local.avrdevice.AVRDevice) and another FTDI cable with a
 * different product ID.
 */
public class SerialD2XXEnumerator {

    public static class Factory {

        public static SerialD2XXEnumerator getInstance() {
            return new SerialD2XXEnumerator();
        }

        private Factory() {
        }
    }

    public SerialD2XXPort[] getD2XXPort() {
        return new SerialD2XXPort[] {
            new SerialD2XXPort("AVR module (stand-in)", "AVR00001", 0x0403, 0x6037),
            new SerialD2XXPort("USB serial cable", "FT000001", 0x0403, 0x6001),
        };
    }

    public static class SerialD2XXPort {

        SerialD2XXPort(String description, String serial, int vid, int pid) {
            this.description = description;
            this.serial = serial;
            this.vid = vid;
            this.pid = pid;
        }

        public String getDescription() {
            return description;
        }

        public String getSerial() {
            return serial;
        }

        public int getVid() {
            return vid;
        }

        public int getPid() {
            return pid;
        }

        private final String description;
        private final String serial;
        private final int vid;
        private final int pid;
    }
}
