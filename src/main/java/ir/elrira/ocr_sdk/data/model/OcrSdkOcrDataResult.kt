package ir.elrira.ocr_sdk.data.model

import ir.elrira.ocr_sdk.data.GetCardOcrResult
import kotlinx.serialization.Serializable

/**
 * When decoding, only extraInfo may be absent; cardType must appear, even as null.
 */
@Serializable
data class OcrSdkOcrDataResult(
    val cardType: String?,
    val items: List<GetCardOcrResult.OcrResult>,
    val extraInfo: String? = null
)
