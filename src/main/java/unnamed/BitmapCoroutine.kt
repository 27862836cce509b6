package unnamed

import android.graphics.Bitmap

class BitmapCoroutine(
    private val bitmap: Bitmap,
    private val mode: Int
) {
    /**
     * Mode 0 measures with ImageEncoder2's kind 7, every other value, including negatives, with its
     * kind 1.
     */
    suspend fun invoke(size: Int): Long {
        return when (mode) {
            0 -> ImageEncoder2.mode7.measureEncodedSize(bitmap, size)
            else -> ImageEncoder2.mode1.measureEncodedSize(bitmap, size)
        }
    }
}
