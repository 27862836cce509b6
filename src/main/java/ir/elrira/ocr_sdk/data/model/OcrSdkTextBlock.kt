package ir.elrira.ocr_sdk.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * String resources that replace the scan screen's own texts; a null one keeps the screen's.
 * secondTitle is shown under the header only when given.
 */
@Parcelize
data class OcrSdkTextBlock(
    val secondTitle: Int? = null,
    val cardFrontLabel: Int? = null,
    val cardBackLabel: Int? = null,
    val confirmLabel: Int? = null,
    val instruction: Int? = null,
) : Parcelable
