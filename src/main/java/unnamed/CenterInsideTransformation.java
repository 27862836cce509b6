/*
 * Bitmap transform that shrinks an image to fit inside the requested size and leaves images that
 * already fit untouched. Equality, hash and disk cache key treat every instance as the same
 * transform.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;

import java.security.MessageDigest;

public final class CenterInsideTransformation extends BitmapTransform {
	public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(CacheKey.CHARSET);

	@Override
	public final Bitmap transform(BitmapReusePool pool, Bitmap toTransform, int outWidth, int outHeight) {
		Paint paint = BitmapResizing.DEFAULT_PAINT;
		// Returns the input itself when both sides already fit, e.g. 100x80 into 200x200, so no
		// pooled bitmap is needed.
		if (toTransform.getWidth() <= outWidth && toTransform.getHeight() <= outHeight) {
			return toTransform;
		}
		return BitmapResizing.centerInside(pool, toTransform, outWidth, outHeight);
	}

	@Override
	public final boolean equals(Object o) {
		return o instanceof CenterInsideTransformation;
	}

	@Override
	public final int hashCode() {
		// A constant hash keeps hashCode consistent with equals, which treats all instances as
		// equal.
		return -670243078;
	}

	@Override
	public final void updateDiskCacheKey(MessageDigest messageDigest) {
		messageDigest.update(ID_BYTES);
	}
}
