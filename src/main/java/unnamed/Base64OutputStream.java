/*
 * Collects bytes like a ByteArrayOutputStream and turns what was written into one Base64 string;
 * both switch branches encode identically, so mode never changes the result.
 */
package unnamed;

import android.util.Base64;

import java.io.ByteArrayOutputStream;

public final class Base64OutputStream extends ByteArrayOutputStream {
    public final int mode;

    public Base64OutputStream(int size, int mode) {
        super(size);
        this.mode = mode;
    }

    public final String toBase64String() {
        String encoded = null;
        switch (this.mode) {
            case 0:
                // Encodes only buf from 0 up to count, the bytes actually written, never the spare
                // capacity left in the buffer.
                encoded = Base64.encodeToString(this.buf, 0, this.count, 2);
                encoded.getClass();
                break;
            default:
                encoded = Base64.encodeToString(this.buf, 0, this.count, 2);
                encoded.getClass();
                break;
        }
        return encoded;
    }
}
