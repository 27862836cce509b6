/*
 * Wraps a byte buffer as a width-by-height raw image together with its format code and rotation,
 * plus a mutable crop rectangle and mirror flag.
 */
package unnamed;

import android.graphics.Rect;

public final class LuminanceFrame {
    public Rect cropRect;
    public boolean mirrored;
    public final RawImage image;
    public final int rotation;
    public final int imageFormat;

    public LuminanceFrame(byte[] bArr, int i, int i2, int i3, int i4) {
        this.image = new RawImage(i, i2, bArr);
        this.rotation = i4;
        this.imageFormat = i3;
        // The buffer needs at least width × height bytes. For example, a 640×480 frame with fewer
        // than 307200 bytes throws IllegalArgumentException, even though the image object has
        // already been built.
        if (i * i2 > bArr.length) {
            throw new IllegalArgumentException("Image data does not match the resolution. " + i + "x" + i2 + " > " + bArr.length);
        }
    }
}
