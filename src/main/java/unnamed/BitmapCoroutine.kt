package unnamed

import android.graphics.Bitmap

class BitmapCoroutine(
    private val bitmap: Bitmap,
    private val mode: Int
) {
    /**
     * Mode 0 uses ImageEncoder; every other value, including negatives, uses ImageEncoder2.
     */
    suspend fun invoke(size: Int): Any? {
        return when (mode) {
            0 -> ImageEncoder.KIND_7.estimateSize(bitmap, size)
            else -> ImageEncoder2.mode1.measureEncodedSize(bitmap, size)
        }
    }
}
