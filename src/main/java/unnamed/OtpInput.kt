package unnamed

data class OtpInput(
    @JsonName("OtpCode") val otpCode: String?,
    @JsonName("OtpReferenceNumber") val otpReferenceNumber: String?,
    @JsonName("NationalIDAndBarcodeOrDocumentNumberAndMobileNumberAndBirthDate") val nationalIDAndBarcodeOrDocumentNumberAndMobileNumberAndBirthDate: String,
) {
    /**
     * Uses the JSON names as labels with an Input prefix. Null OTP fields print as "null".
     */
    override fun toString(): String =
        "Input(OtpCode=$otpCode, OtpReferenceNumber=$otpReferenceNumber, NationalIDAndBarcodeOrDocumentNumberAndMobileNumberAndBirthDate=$nationalIDAndBarcodeOrDocumentNumberAndMobileNumberAndBirthDate)"
}
