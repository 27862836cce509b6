package unnamed

data class OtpRequestInput(
    @i55("OtpCode")
    val OtpCode: String?,
    @i55("OtpReferenceNumber")
    val OtpReferenceNumber: String?,
    @i55("OwnerNationalIDAndNationalIDAndBarcodeOrDocumentNumber") val OwnerNationalIDAndNationalIDAndBarcodeOrDocumentNumber: String
) {
    /**
     * Renders as "Input(...)" with every field in full; OtpCode and OtpReferenceNumber may print
     * as null.
     */
    override fun toString(): String =
        "Input(OtpCode=$OtpCode, OtpReferenceNumber=$OtpReferenceNumber, " +
            "OwnerNationalIDAndNationalIDAndBarcodeOrDocumentNumber=$OwnerNationalIDAndNationalIDAndBarcodeOrDocumentNumber)"
}
