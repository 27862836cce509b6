/*
 * Parcelable capture settings that can travel in an Intent or Bundle; every field is optional and
 * language defaults to Persian.
 */
package ir.elrira.ocr_sdk.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OcrSdkCaptureConfig(
    val className: String? = null,
    val extraInfo: String? = null,
    val textBlock: OcrSdkTextBlock? = null,
    val language: OcrSdkLanguage = OcrSdkLanguage.PERSIAN,
) : Parcelable
