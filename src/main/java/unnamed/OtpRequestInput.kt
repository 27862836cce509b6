/*
 * Gson-mapped input with a nullable OTP code, a nullable OTP reference number and one non-null
 * identifier field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OtpRequestInput(
    @SerializedName("OtpCode")
    val OtpCode: String?,
    @SerializedName("OtpReferenceNumber")
    val OtpReferenceNumber: String?,
    @SerializedName("OwnerNationalIDAndNationalIDAndBarcodeOrDocumentNumber") val OwnerNationalIDAndNationalIDAndBarcodeOrDocumentNumber: String
) {
    /**
     * Prints all three values verbatim; a null code or reference number shows as the text null.
     */
    override fun toString(): String =
        "Input(OtpCode=$OtpCode, OtpReferenceNumber=$OtpReferenceNumber, " +
            "OwnerNationalIDAndNationalIDAndBarcodeOrDocumentNumber=$OwnerNationalIDAndNationalIDAndBarcodeOrDocumentNumber)"
}
