/*
 * Nests the kotlinx.serialization shapes of a card upload: the request carries image strings under
 * ImageArray plus a Type, and the response carries one FileID.
 */
package ir.elrira.ocr_sdk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class UploadCardOcr {
    @Serializable
    data class UploadCardOcrRequestBody(
        @SerialName("ImageArray")
        val imageArray: List<String>,
        @SerialName("Type")
        val type: String,
    )

    @Serializable
    data class UploadCardOcrResponseModel(
        @SerialName("FileID")
        val fileId: String,
    )
}
