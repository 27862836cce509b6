/*
 * Gson request body with an OTP code and its reference number, both nullable, plus one required
 * combined identity string; toString prints all three under the label "Input".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OtpInput(
    @SerializedName("OtpCode") val otpCode: String?,
    @SerializedName("OtpReferenceNumber") val otpReferenceNumber: String?,
    @SerializedName("NationalIDAndBarcodeOrDocumentNumberAndMobileNumberAndBirthDate") val nationalIDAndBarcodeOrDocumentNumberAndMobileNumberAndBirthDate: String,
) {
    override fun toString(): String =
        "Input(OtpCode=$otpCode, OtpReferenceNumber=$otpReferenceNumber, NationalIDAndBarcodeOrDocumentNumberAndMobileNumberAndBirthDate=$nationalIDAndBarcodeOrDocumentNumberAndMobileNumberAndBirthDate)"
}
