package ir.elrira.ocr_sdk.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How OcrActivity scans a card: the bounds in MB of each image sent, the night mode to show in,
 * the card type asked of the server, whether one side is enough, the product name handed back with
 * the result, the screen's texts and its language.
 */
@Parcelize
data class OcrSdkOcrConfig(
    val imageCompressionMaxSize: Double? = null,
    val imageCompressionMinSize: Double? = null,
    val nightMode: Int? = null,
    val scannerInputType: String? = null,
    val isSinglePhoto: Boolean? = null,
    val productName: String? = null,
    var textBlock: OcrSdkTextBlock? = null,
    val language: OcrSdkLanguage = OcrSdkLanguage.PERSIAN,
) : Parcelable
