package ir.elrira.ocr_sdk.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Asking the server for what it read from the images uploaded as FileID. Status is one of
 * OcrSdkHookApiCallStatusEnum; while Pending, the question is asked again after NextCallInterval
 * milliseconds, and Failed may be Retryable.
 */
class GetCardOcrResult {
    @Serializable
    data class GetCardOcrResultRequestBody(
        @SerialName("FileID")
        val fileId: String,
    )

    @Serializable
    data class GetCardOcrResultResponseModel(
        @SerialName("Status")
        val status: String,
        @SerialName("Retryable")
        val retryable: Boolean = false,
        @SerialName("NextCallInterval")
        val nextCallInterval: Long = 0,
        @SerialName("Result")
        val result: List<OcrResult>? = null,
    )

    /**
     * One value read from the card, such as key "VIN" or "PlateNumber".
     */
    @Serializable
    @Parcelize
    data class OcrResult(
        @SerialName("Key")
        val key: String?,
        @SerialName("Value")
        val value: String?,
    ) : Parcelable
}
