package local.serialchannel;

/**
 * Stand-in for the serial channel library's exception (the FTDI D2XX driver is not here): a
 * failure on the USB serial link to the device.
 */
public class SerialChannelException extends Exception {

    public SerialChannelException(String message) {
        super(message);
    }

    public SerialChannelException(String message, Throwable cause) {
        super(message, cause);
    }
}
