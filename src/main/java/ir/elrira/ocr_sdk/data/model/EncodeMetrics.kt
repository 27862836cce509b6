package ir.elrira.ocr_sdk.data.model

/**
 * How an image's encoding went (ImageEncoder2): its time, the scale and size of the picture it
 * sent, the decoder's sample size, the retries, the memory budget and the quality used.
 */
data class EncodeMetrics(
    val durationMillis: Long,
    val scale: Int,
    val width: Int,
    val height: Int,
    val sizeMegabytes: Double,
    val sizeBytes: Long,
    val sampleSize: Int,
    val retries: Int,
    val memoryBudgetBytes: Long,
    val quality: Int
)
