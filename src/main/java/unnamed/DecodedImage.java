/*
 * Pairs a decoded Bitmap with its sample size, with value equality on both fields. hashCode
 * combines them as the bitmap's hash times 31 plus the sample size, so it agrees with equals.
 */
package unnamed;

import android.graphics.Bitmap;

public final class DecodedImage {
    public final Bitmap bitmap;
    public final int sampleSize;
    public boolean equals(Object other) {
        if(this==other){
            return true;
        }
        return other instanceof DecodedImage && bitmap.equals(((DecodedImage)other).bitmap) && ((DecodedImage)other).sampleSize == sampleSize;
    }
    public int hashCode() {
        return bitmap.hashCode() * 31 + sampleSize;
    }
    public String toString() {
        return "DecodedImage(bitmap=" + bitmap + ", sample=" + sampleSize + ")";
    }
    public DecodedImage(Bitmap bitmap,int sampleSize) {
        this.bitmap = bitmap;
        this.sampleSize = sampleSize;
    }
}
