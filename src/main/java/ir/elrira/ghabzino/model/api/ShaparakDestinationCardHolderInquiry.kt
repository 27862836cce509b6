package ir.elrira.ghabzino.model.api

class ShaparakDestinationCardHolderInquiry {
    data class Input(
        val Amount: Long,
        val Description: String,
        val DestinationPan: String,
        val SourceCardID: Long,
    )

    /**
     * UniqueID is the same kind of value ShaparakOtpRequest.Input takes. NextOtpRequestInSeconds
     * may be null here.
     */
    data class Output(
        val Amount: Long,
        val AmountString: String,
        val DestinationBankID: Long,
        val DestinationCardHolderName: String,
        val DestinationPan: String,
        val NextOtpRequestInSeconds: Long?,
        val SourceBankID: Long,
        val SourceMaskedPan: String,
        val UniqueID: String,
    ) {
        val amount get() = Amount
        val destinationBankID get() = DestinationBankID
        val destinationCardHolderName get() = DestinationCardHolderName
        val destinationPan get() = DestinationPan
        val nextOtpRequestInSeconds get() = NextOtpRequestInSeconds
        val sourceBankID get() = SourceBankID
        val sourceMaskedPan get() = SourceMaskedPan
        val uniqueID get() = UniqueID
    }
}
