/*
 * Value object pairing a capture request id with the exception reported for it. Equality and
 * hashing use both fields, but equality compares the exception by identity and not by its equals.
 */
package unnamed;

public final class CaptureError {
    public final int requestId;
    public final ji2 imageCaptureException;

    public CaptureError(int i, ji2 imageCaptureException2) {
        this.requestId = i;
        this.imageCaptureException = imageCaptureException2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CaptureError) {
            CaptureError captureError = (CaptureError) obj;
            // Two errors are equal only when the ids match and both hold the very same exception
            // object.
            return this.requestId == captureError.requestId && this.imageCaptureException == captureError.imageCaptureException;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The arithmetic wraps in int: requestId 0 gives 1000003 * 1000003, which wraps to
        // -721379959 before the XOR with the exception's hash.
        return ((this.requestId ^ 1000003) * 1000003) ^ this.imageCaptureException.hashCode();
    }

    @Override
    public final String toString() {
        return "CaptureError{requestId=" + this.requestId + ", imageCaptureException=" + this.imageCaptureException + "}";
    }
}
