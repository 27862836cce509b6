package cbps;

/**
 * Stand-in for the card-emulation payment SDK's response reader (com.isc.cbps, not served): it
 * reads the status word at the end of a response APDU. 9000 is a finished payment (1), 61xx asks
 * for more exchanges (3), any other word a failed one (2), and a response too short for a status
 * word is unknown (0).
 */
public final class ResponseStatus {
    public static int parse(byte[] response) {
        if (response == null || response.length < 2) {
            return 0;
        }
        int sw1 = response[response.length - 2] & 0xFF;
        int sw2 = response[response.length - 1] & 0xFF;
        if (sw1 == 0x90 && sw2 == 0x00) {
            return 1;
        }
        return sw1 == 0x61 ? 3 : 2;
    }
}
