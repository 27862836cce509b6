/*
 * Turns a picture at a Uri into a base64 JPEG string whose length stays within a byte limit,
 * together with timing and size metrics. encodeImage checks the limits, reads the picture's
 * dimensions, works out a memory budget from the heap and picks a power-of-two sample with
 * computeSubsampling. encodeFile then decodes at that sample, lets reduceUntilFits try a finer
 * sample, lets resizeUntilFit find a JPEG quality that fits (shrinking the bitmap when none does)
 * and encodes the result with encodeBase64. The steps check for cancellation as they go and report
 * progress through the EncodeStep between stages.
 */
package unnamed

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.SystemClock
import androidx.exifinterface.media.ExifInterface
import ir.elrira.ocr_sdk.data.model.EncodeMetrics
import java.io.OutputStream
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.math.absoluteValue
import kotlinx.coroutines.ensureActive

/**
 * The OCR SDK's image encoder, the kinds of the merged class ImageEncoder2 that the app uses (the
 * rest, copies of library internals, stays in ImageEncoder2.kt, left out): a picture read from its
 * Uri, sampled and compressed to a JPEG whose base64 fits the size asked for.
 */
class ImageEncoder2(val kind: Int) {

    companion object {
        @JvmField
        val mode11 = ImageEncoder2(11)
        @JvmField
        val mode7 = ImageEncoder2(7)
        @JvmField
        val mode1 = ImageEncoder2(1)
        /**
         * Converts megabytes to bytes at 1048576 per megabyte, so 1.5 gives 1572864; zero,
         * negative, NaN or infinite input fails require with IllegalArgumentException.
         */
        @JvmStatic
        fun megabytesToBytes(megabytes: Double): Long {
            // Upper bound keeps the byte count within Long range
            require(megabytes.absoluteValue <= Double.MAX_VALUE &&
                    megabytes > 0 &&
                    megabytes <= 8.796093022208E12)
            // The bound above is 2^43 megabytes, which is 2^63 bytes, so the product cannot pass
            // Long range before toLong.
            val bytes = (megabytes * EncodePipelineConstants.BYTES_PER_MEGABYTE).toLong()
            // Catches inputs so small that the product truncates to zero bytes.
            require(bytes > 0)
            return bytes
        }

        /**
         * The compress call blocks, so cancellation is checked both before and after it; a false
         * return from compress becomes an EncodeException instead of leaving a partial stream
         * unnoticed.
         */
        @JvmStatic
        suspend fun compressBitmap(bitmap: Bitmap, quality: Int, stream: OutputStream) {
            coroutineContext.ensureActive()
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)) {
                throw EncodeException(OcrErrorCodes.ocr_encode_compression_failed)
            }
            coroutineContext.ensureActive()
        }

        // Retries with a doubled sample size whenever decoding runs out of memory
        @JvmStatic
        suspend fun decodeSampled(
            resolver: ContentResolver,
            uri: Uri,
            inSampleSize: Int
        ): DecodedImage2 {
            // Returns the sample actually used, which can be larger than asked: starting at 2 the
            // attempts are 2, 4, 8 and 16, each doubling after an OutOfMemoryError.
            var sample = inSampleSize

            repeat(EncodePipelineConstants.RETRY_LIMIT) { attempt ->
                coroutineContext.ensureActive()
                try {
                    val options = BitmapFactory.Options().apply {
                        this.inSampleSize = sample
                        // RGB_565 takes two bytes per pixel, and inScaled false keeps density
                        // scaling from changing the decoded size.
                        inPreferredConfig = Bitmap.Config.RGB_565
                        inScaled = false
                    }
                    // A null stream or a null decode result (unsupported or broken data) fails at
                    // once with loading_failed and is not retried; only OutOfMemoryError leads to
                    // another attempt.
                    val stream = resolver.openInputStream(uri)
                        ?: throw EncodeException(OcrErrorCodes.ocr_encode_loading_failed)
                    val bitmap = stream.use { input ->
                        BitmapFactory.decodeStream(input, null, options)
                    } ?: throw EncodeException(OcrErrorCodes.ocr_encode_loading_failed)
                    return DecodedImage2(bitmap, sample)
                } catch (error: OutOfMemoryError) {
                    // The memory error is rethrown on the last of the four attempts or once the
                    // sample reaches 2^30, so callers see the OutOfMemoryError itself.
                    if (attempt == EncodePipelineConstants.RETRY_LIMIT - 1 ||
                        sample >= EncodePipelineConstants.MAX_REDUCTION_SAMPLE
                    ) {
                        throw error
                    }
                    sample *= 2
                }
            }

            throw EncodeException(OcrErrorCodes.ocr_encode_loading_failed)
        }
    }

    // Decodes at half the current sample size when the encoded output leaves enough room and memory allows it
    suspend fun reduceUntilFits(
        holder: BitmapHolder,
        resolver: ContentResolver,
        uri: Uri,
        size: ImageSize,
        limit: Long,
        maxBytes: Long
    ) {
        // At sample 1 the bitmap is already full resolution, so there is nothing finer to decode.
        if (holder.sampleSize <= 1) {
            return
        }

        val targetHeadroom = limit * EncodePipelineConstants.BITMAP_HEADROOM_FACTOR
        val baseline = measureEncodedSize(holder.bitmap, EncodePipelineConstants.DEFAULT_QUALITY)
        // Stops when the current JPEG already uses at least about 68.6% of the limit (0.98 × 0.7);
        // with a 1048576 limit that is 719323 base64 characters, above which doubling the pixels
        // would likely overflow the limit.
        if (baseline >= targetHeadroom * EncodePipelineConstants.BITMAP_SIZE_CONFIDENCE_RATIO) {
            return
        }

        val candidateSample = holder.sampleSize / 2
        val divisor = candidateSample.toLong()
        // Ceiling division matches how the decoder rounds sampled sizes: a 4001×3001 picture at
        // sample 2 projects to 2001×1501 pixels.
        val projectedPixels = (size.height + divisor - 1L) / divisor *
                ((size.width + divisor - 1L) / divisor)
        // maxBytes is the memory budget passed by encodeFile, estimated at four bytes per pixel; a
        // finer decode that would exceed it is not tried.
        if (projectedPixels * EncodePipelineConstants.BYTES_PER_PIXEL > maxBytes) {
            return
        }
        // An OutOfMemoryError or loading failure here leaves the holder with its old bitmap and
        // sample untouched.
        val reduced = decodeSampled(resolver, uri, candidateSample)
        // The old bitmap is recycled only when it is a different object, so the holder never keeps
        // a recycled bitmap; sampleSize takes the sample decodeSampled really used, which may be
        // coarser than candidateSample.
        if (reduced.bitmap !== holder.bitmap) {
            holder.bitmap.recycle()
        }
        holder.bitmap = reduced.bitmap
        holder.sampleSize = reduced.sample
    }

    suspend fun encodeImage(
        context: Context,
        uri: Uri?,
        maxMegabytes: Double,
        minMegabytes: Double?,
        step: EncodeStep,
    ): EncodeResult {
        // A null Uri fails at once with no_image, before any limit is checked.
        val sourceUri = uri ?: throw EncodeException(OcrErrorCodes.ocr_encode_no_image)

        val maxBytes = megabytesToBytes(maxMegabytes)
        // The output limit must lie between 4 bytes and just under 2^31, which keeps the Int
        // buffer capacity in encodeBase64 in range.
        require(EncodePipelineConstants.MINIMUM_OUTPUT_BYTES <= maxBytes && maxBytes < 2147483648L)

        // A minimum, when given, must itself be valid and no larger than the maximum, or require
        // throws.
        if (minMegabytes != null) {
            require(megabytesToBytes(minMegabytes) <= maxBytes)
        }
        val limit = SizeLimit(maxBytes, null)
        val startedAt = SystemClock.elapsedRealtimeNanos()
        val resolver = context.contentResolver
        step.reportProgress(
            EncodePipelineConstants.PROGRESS_STARTING,
            OcrErrorCodes.ocr_encode_starting,
            emptyArray(),
        )

        val size = readDimensions(resolver, sourceUri, limit, step)
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE)
                as ActivityManager
        // Apps declaring a large heap get largeMemoryClass as their per-app memory figure, others
        // memoryClass.
        val isLargeHeap =
            (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0
        val memoryClassMegabytes = if (isLargeHeap) {
            activityManager.largeMemoryClass
        } else {
            activityManager.memoryClass
        }

        val runtime = Runtime.getRuntime()
        // Heap the runtime may still grow into plus what is free inside the heap already
        // allocated.
        val runtimeAvailableBytes =
            runtime.maxMemory() - runtime.totalMemory() + runtime.freeMemory()
        // The budget is the smallest of half the available heap, a quarter of the memory class and
        // 96 MiB, never below 4; with 200 MiB available and a memory class of 256 it is min(100,
        // 64, 96) = 64 MiB.
        val memoryBudget =
            minOf(runtimeAvailableBytes / 2, memoryClassMegabytes * 1024L * 1024L / 4L,
                EncodePipelineConstants.APPLICATION_MEMORY_BUDGET_BYTES)
            .coerceAtLeast(EncodePipelineConstants.BYTES_PER_PIXEL)

        step.reportProgress(
            EncodePipelineConstants.PROGRESS_SAMPLING,
            OcrErrorCodes.ocr_encode_sampling,
            emptyArray(),
        )

        step.reportProgress(
            EncodePipelineConstants.PROGRESS_SELECTING_SCALE,
            OcrErrorCodes.ocr_encode_selecting_scale,
            emptyArray(),
        )
        val sampled = computeSubsampling(
            resolver,
            sourceUri,
            size,
            limit.bytes,
            memoryBudget
        )

        return encodeFile(resolver, sourceUri, size, sampled, memoryBudget, limit.bytes, startedAt, step)
    }

    suspend fun encodeFile(
        resolver: ContentResolver,
        uri: Uri,
        size: ImageSize,
        sample: Int,
        budget: Long,
        limit: Long,
        startedAt: Long,
        step: EncodeStep,
    ): EncodeResult {
        step.reportProgress(
            EncodePipelineConstants.PROGRESS_LOADING,
            OcrErrorCodes.ocr_encode_loading,
            emptyArray(),
        )
        val decoded = decodeSampled(resolver, uri, sample)
        // holder.use closes the holder whether encoding finishes or throws, so the working bitmap
        // is released on both paths.
        val holder = BitmapHolder(1).apply {
            bitmap = decoded.bitmap
            sampleSize = decoded.sample
        }
        return holder.use {
            // Runs before the quality search so that a picture decoded coarser than needed gets a
            // finer decode while there is room in the limit.
            mode11.reduceUntilFits(holder, resolver, uri, size, limit, budget)

            step.reportProgress(
                EncodePipelineConstants.PROGRESS_ADJUSTING_QUALITY,
                OcrErrorCodes.ocr_encode_adjusting_quality,
                emptyArray(),
            )
            val output: EncodedOutput = mode11.resizeUntilFit(holder, limit, step)

            step.reportProgress(
                EncodePipelineConstants.PROGRESS_CREATING_OUTPUT,
                OcrErrorCodes.ocr_encode_creating_output,
                emptyArray(),
            )

            val encoded = mode11.encodeBase64(holder.bitmap, output, limit)

            // Elapsed time goes from nanoseconds to milliseconds; output.sample is the JPEG
            // quality that fitted, and the size in megabytes is the base64 length over 1048576, so
            // 524288 characters give 0.5.
            val metrics = EncodeMetrics(
                (SystemClock.elapsedRealtimeNanos() - startedAt) / 1000000L,
                output.sample,
                holder.bitmap.width,
                holder.bitmap.height,
                encoded.length / EncodePipelineConstants.BYTES_PER_MEGABYTE.toDouble(),
                encoded.length.toLong(),
                holder.sampleSize,
                0,
                budget,
                -1,
            )

            EncodeResult(encoded, metrics)
        }
    }

    suspend fun readDimensions(
        resolver: ContentResolver,
        uri: Uri,
        limit: SizeLimit,
        step: EncodeStep,
    ): ImageSize {
        // The file-size check runs only when the limit carries a maximum file size; encodeImage
        // builds its limit with null there.
        val maxFileBytes = limit.maxFileBytes
        if (maxFileBytes != null) {
            // The provider's reported size is preferred; the descriptor length is the fallback
            val reportedSize: Long? = try {
                // "_size" is the provider's size column; a missing column, an empty cursor, a null
                // or a negative value all count as unknown.
                resolver.query(uri, arrayOf("_size"), null, null, null)?.use { cursor ->
                    val columnIndex = cursor.getColumnIndex("_size")
                    if (columnIndex >= 0 && cursor.moveToFirst() && !cursor.isNull(columnIndex)) {
                        cursor.getLong(columnIndex).takeIf { it >= 0L }
                    } else {
                        null
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure means the size is unknown, but ensureActive first rethrows if
                // the coroutine was cancelled meanwhile.
                coroutineContext.ensureActive()
                null
            }
            val fileSize = reportedSize ?: try {
                // A negative descriptor length is taken as unknown.
                resolver.openAssetFileDescriptor(uri, "r")?.use { descriptor ->
                    descriptor.length.takeIf { it >= 0L }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                coroutineContext.ensureActive()
                null
            }
            // An unknown size passes; only a known size above the maximum is rejected.
            if (fileSize != null && fileSize > maxFileBytes) {
                throw EncodeException(OcrErrorCodes.ocr_encode_file_too_large, arrayOf<Any?>(null))
            }
        }

        step.reportProgress(
            EncodePipelineConstants.PROGRESS_READING_DIMENSIONS,
            OcrErrorCodes.ocr_encode_reading_dimensions,
            emptyArray(),
        )

        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // A bounds-only decode reads the header without allocating pixels; a null stream leaves
        // outWidth and outHeight at zero and so falls through to EXIF.
        resolver.openInputStream(uri)?.use { stream ->
            BitmapFactory.decodeStream(stream, null, options)
        }

        val boundsValid = options.outWidth > 0 && options.outHeight > 0
        if (boundsValid) {
            return ImageSize(options.outWidth, options.outHeight)
        }

        return readExifDimensions(resolver, uri)
    }

    private fun readExifDimensions(
        resolver: ContentResolver,
        uri: Uri,
    ): ImageSize {
        resolver.openInputStream(uri)?.use { stream ->
            val metadata = ExifInterface(stream)
            // PixelXDimension is preferred, ImageWidth is the fallback, and 0 marks both missing;
            // height is read the same way.
            val width = metadata.getAttributeInt("PixelXDimension", metadata.getAttributeInt("ImageWidth", 0))
            val height = metadata.getAttributeInt("PixelYDimension", metadata.getAttributeInt("ImageLength", 0))
            if (width > 0 && height > 0) {
                return ImageSize(width, height)
            }
        }
        // Reached when the stream is null or EXIF gives no positive width and height.
        throw EncodeException(OcrErrorCodes.ocr_encode_unreadable)
    }

    suspend fun encodeBase64(
        bitmap: Bitmap,
        output: EncodedOutput,
        limit: Long,
    ): String {

        // Sizes the byte buffer to what the encoded length implies, so 1000 base64 characters
        // reserve 750 bytes.
        val capacity = (output.encodedLength / 4L * 3L).toInt()

        return Base64BufferStream(capacity, 1).use { stream ->
            compressBitmap(bitmap, output.sample, stream)

            // Base64 length is four characters per started group of three bytes: 750 bytes give
            // 1000, 751 give 1004.
            val encodedLength = ((stream.size() + 2L) / 3L) * 4L
            if (encodedLength > limit) {
                throw EncodeException(OcrErrorCodes.ocr_encode_output_too_large)
            }

            stream.toBase64()
        }
    }

    // Looks for a quality that fits the limit, shrinking the bitmap between attempts
    suspend fun resizeUntilFit(holder: BitmapHolder, limit: Long, step: EncodeStep): EncodedOutput {

        // Makes at most four quality searches, shrinking the bitmap between them; when the fourth
        // search also finds nothing, output_too_large is thrown.
        repeat(EncodePipelineConstants.DOWNSIZE_CORRECTION_LIMIT) { attempt ->
            val source = holder.bitmap
            // A null result means no quality fitted at the current size.
            val found = findQualityWithinLimit(limit, BitmapCoroutine(source, 1)::invoke)
            if (found != null) {
                return found
            }

            if (attempt == EncodePipelineConstants.DOWNSIZE_CORRECTION_LIMIT - 1) {
                throw EncodeException(OcrErrorCodes.ocr_encode_output_too_large)
            }
            val shrunkWidth = (holder.bitmap.width * EncodePipelineConstants.OUTPUT_DOWNSIZE_RATIO)
                .toInt()
                .coerceAtLeast(1)
            // Throws only when neither side would get smaller, as with a 1×1 bitmap where 0.85
            // rounds down to 0 and is lifted back to 1.
            if (shrunkWidth >= holder.bitmap.width) {
                val shrunkHeight = (holder.bitmap.height * EncodePipelineConstants.OUTPUT_DOWNSIZE_RATIO)
                    .toInt()
                    .coerceAtLeast(1)
                if (shrunkHeight >= holder.bitmap.height) {
                    throw EncodeException(OcrErrorCodes.ocr_encode_output_too_large)
                }
            }

            step.reportProgress(
                EncodePipelineConstants.PROGRESS_RESIZING,
                OcrErrorCodes.ocr_encode_resizing,
                emptyArray(),
            )
            coroutineContext.ensureActive()

            // Each side shrinks to 85% with truncation: 1000×750 becomes 850×637.
            val nextWidth = (holder.bitmap.width * EncodePipelineConstants.OUTPUT_DOWNSIZE_RATIO)
                .toInt()
                .coerceAtLeast(1)
            val nextHeight = (holder.bitmap.height * EncodePipelineConstants.OUTPUT_DOWNSIZE_RATIO)
                .toInt()
                .coerceAtLeast(1)

            // The bitmap is replaced when at least one side changed, and the old one is recycled
            // if the scaled result is a new object.
            if (nextWidth != holder.bitmap.width || nextHeight != holder.bitmap.height) {
                val scaled = Bitmap.createScaledBitmap(holder.bitmap, nextWidth, nextHeight, true)
                if (scaled !== holder.bitmap) {
                    holder.bitmap.recycle()
                }
                holder.bitmap = scaled
            }
        }

        throw EncodeException(OcrErrorCodes.ocr_encode_output_too_large)
    }

    // Estimates encoded bytes per pixel on a small preview and picks the smallest fitting power-of-two sample
    suspend fun computeSubsampling(
        resolver: ContentResolver,
        uri: Uri,
        size: ImageSize,
        limit: Long,
        budget: Long,
    ): Int {
        var normalizingSample = 1
        // Finds the power-of-two sample that brings the longer side to 512 or below: for 4000×3000
        // it goes 1, 2, 4, 8, giving a 500×375 preview.
        while (maxOf(size.width, size.height) / normalizingSample >
            EncodePipelineConstants.RGB565_SAMPLE_TARGET_PIXELS
        ) {
            normalizingSample *= 2
        }

        val normalized = decodeSampled(resolver, uri, normalizingSample).bitmap
        // Base64 characters per preview pixel at quality 95, at least 1.0; the preview is recycled
        // even when measuring fails.
        val rgb565BytesPerPixel = try {
            val pixels = normalized.width.toLong() * normalized.height
            measureEncodedSize(
                normalized,
                EncodePipelineConstants.DEFAULT_QUALITY
            )
                .toDouble()
                .div(pixels)
                .coerceAtLeast(1.0)
        } finally {
            normalized.recycle()
        }

        // Pixels the limit can hold at that rate, kept between 1 and the full pixel count: a
        // 1048576 limit at 1.0 per pixel gives 1027604.
        val decodedHeadroom =
            (limit * EncodePipelineConstants.BITMAP_HEADROOM_FACTOR / rgb565BytesPerPixel).toLong()
                .coerceIn(1L, size.width.toLong() * size.height)

        var candidate = 1
        while (true) {
            val width = (size.width.toLong() + candidate.toLong() - 1L) / candidate.toLong()
            val height = (size.height.toLong() + candidate.toLong() - 1L) / candidate.toLong()
            val resultingPixels = height * width

            // Stops at the first sample whose pixel count fits both the limit and the budget at
            // four bytes per pixel, or when the sample reaches the longer side or 2^30; for
            // 4000×3000 with the headroom above and a 64 MiB budget, samples 1 and 2 give 12000000
            // and 3000000 pixels, and 4 gives 750000, so 4 is returned.
            if (resultingPixels <= minOf(decodedHeadroom, budget / EncodePipelineConstants.BYTES_PER_PIXEL) ||
                candidate >= maxOf(size.width, size.height) ||
                candidate >= EncodePipelineConstants.MAX_REDUCTION_SAMPLE) {
                return candidate
            }
            candidate *= 2
        }
    }

    // Base64 length of the JPEG produced at the given quality
    suspend fun measureEncodedSize(bitmap: Bitmap, quality: Int): Long {
        // The counting stream only counts bytes, so measuring needs no output buffer; 100 JPEG
        // bytes give (102 / 3) × 4 = 136.
        val stream = ByteCounterStream(2)

        compressBitmap(bitmap, quality, stream)
        return ((stream.count + 2L) / 3L) * 4L
    }

    object EncodePipelineConstants {
        const val BITMAP_HEADROOM_FACTOR = 0.98
        const val BITMAP_SIZE_CONFIDENCE_RATIO = 0.7

        /**
         * Works out to 2^20, 1048576 bytes per megabyte.
         */
        const val BYTES_PER_MEGABYTE = (1L shl 30) / Int.SIZE_BYTES / 256

        const val PROGRESS_STARTING = 0
        const val PROGRESS_READING_DIMENSIONS = 10
        const val PROGRESS_SAMPLING = 15
        const val PROGRESS_SELECTING_SCALE = 25
        const val PROGRESS_LOADING = 35
        const val PROGRESS_ADJUSTING_QUALITY = 55
        const val PROGRESS_RESIZING = 60
        const val PROGRESS_CREATING_OUTPUT = 80

        const val RGB565_SAMPLE_TARGET_PIXELS = 512
        const val MINIMUM_OUTPUT_BYTES = Int.SIZE_BYTES.toLong()
        const val RETRY_LIMIT = 4
        /**
         * 2^30, the highest sample either doubling loop goes up to.
         */
        const val MAX_REDUCTION_SAMPLE = 1073741824
        const val DEFAULT_QUALITY = 95
        const val BYTES_PER_PIXEL = 4L
        /**
         * 96 MiB, the upper cap on the memory budget.
         */
        const val APPLICATION_MEMORY_BUDGET_BYTES = 100663296L
        const val OUTPUT_DOWNSIZE_RATIO = 0.85
        const val DOWNSIZE_CORRECTION_LIMIT = 4
    }
}
