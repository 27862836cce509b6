package cbps;

/**
 * Stand-in for the card-emulation payment SDK's transaction (com.isc.cbps, not served). Without a
 * payment network every command APDU is answered with status word 6A81 (function not supported),
 * which ResponseStatus reads as a failed payment.
 */
public final class PaymentTransaction {
    private boolean closed;

    public PaymentTransaction(PaymentService service, String token) {
    }

    public byte[] processApdu(byte[] commandApdu) {
        if (closed) {
            throw new IllegalStateException("transaction closed");
        }
        return new byte[]{(byte) 0x6A, (byte) 0x81};
    }

    /** No field is known without a payment: 1 (the amount) included. */
    public Object getField(int id) {
        return null;
    }

    public void close() {
        closed = true;
    }
}
