package unnamed;

import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Byte buffer whose written contents can be read back as a Base64 string.
 */
public final class Base64OutputStream extends ByteArrayOutputStream {
    public final int mode;

    public Base64OutputStream(int size, int mode) {
        super(size);
        this.mode = mode;
    }

    public final String toBase64String() {
        int i = this.mode;
        String encoded = null;
        switch (i) {
            case 0:
                byte[] byArray = this.buf;
                int n = this.count;
                // Only the first count bytes are encoded, not the spare capacity of buf. Flag 2 is
                // NO_WRAP, so there are no line breaks. Both modes encode the same way.
                encoded = Base64.encodeToString(byArray, 0, n, 2);
                encoded.getClass();
                break;
            default:
                byArray = this.buf;
                n = this.count;
                encoded = Base64.encodeToString(byArray, 0, n, 2);
                encoded.getClass();
                break;
        }
        return encoded;
    }
}
