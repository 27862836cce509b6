/*
 * Value holder that pairs a decoded Bitmap with its sample, with equality, hashing and text over
 * both fields.
 */
package unnamed;

import android.graphics.Bitmap;

public final class DecodedImage2 {
   public final Bitmap bitmap;
   public final int sample;

   public DecodedImage2(Bitmap bitmap, int sample) {
      this.bitmap = bitmap;
      this.sample = sample;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DecodedImage2) {
            DecodedImage2 image = (DecodedImage2) other;
            // bitmap is dereferenced here and in hashCode, so a null bitmap throws
            // NullPointerException.
            if (this.bitmap.equals(image.bitmap) && this.sample == image.sample) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The hash is the bitmap hash times 31 plus sample, so hash 7 and sample 2 give 219.
      return this.bitmap.hashCode() * 31 + this.sample;
   }

   @Override
   public final String toString() {
      return "DecodedImage(bitmap=" + this.bitmap + ", sample=" + this.sample + ")";
   }
}
