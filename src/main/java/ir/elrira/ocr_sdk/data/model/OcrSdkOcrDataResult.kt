/*
 * Holds one card's OCR result, with a nullable card type, the recognized items and optional extra
 * info, which defaults to null.
 */
package ir.elrira.ocr_sdk.data.model

import android.os.Parcelable
import ir.elrira.ocr_sdk.data.GetCardOcrResult
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class OcrSdkOcrDataResult(
    val cardType: String?,
    val items: List<GetCardOcrResult.OcrResult>,
    val extraInfo: String? = null
) : Parcelable
