/*
 * Decoder whose source kind is fixed by type: 0 for File, 1 for Bitmap, and any other value for
 * Drawable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class ResourceDecoderByType implements ResourceDecoder {
   public final int type;

   public ResourceDecoderByType(int type) {
      super();
      this.type = type;
   }

   @Override
   public final boolean canDecode(Object source, DecodeOptions options) {
      switch (type) {
         case 0:
            File file = (File) source;
            return true;
         case 1:
            Bitmap bitmap = (Bitmap) source;
            return true;
         default:
            Drawable drawable = (Drawable) source;
            return true;
      }
   }

   @Override
   public final TypedResource decode(Object source, int width, int height, DecodeOptions options) {
      switch (type) {
         case 0:
            File file = (File) source;
            return new ResourceWrapper(file);
         case 1:
            Bitmap buffer = (Bitmap) source;
            return new ResourceWrapper(3, buffer);
         default:
            Drawable drawable = (Drawable) source;
            // A null drawable gives null, while File and Bitmap sources are wrapped even when
            // null.
            return drawable != null ? new DrawableResource(drawable, 1) : null;
      }
   }
}
