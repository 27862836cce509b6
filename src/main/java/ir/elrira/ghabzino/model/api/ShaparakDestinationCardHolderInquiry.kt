/*
 * Request and response shapes for a destination card-holder inquiry. Input sends an amount,
 * description, destination PAN and source card ID. Output echoes the amount, adds bank IDs, the
 * holder's name, a masked source PAN and a UniqueID, plus an optional OTP wait time.
 */
package ir.elrira.ghabzino.model.api

class ShaparakDestinationCardHolderInquiry {
    data class Input(
        val Amount: Long,
        val Description: String,
        val DestinationPan: String,
        val SourceCardID: Long,
    )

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
        @get:JvmName("amount") val amount get() = Amount
        @get:JvmName("destinationBankID") val destinationBankID get() = DestinationBankID
        @get:JvmName("destinationCardHolderName") val destinationCardHolderName get() = DestinationCardHolderName
        @get:JvmName("destinationPan") val destinationPan get() = DestinationPan
        /**
         * This alias is nullable, so callers must handle a missing wait time.
         */
        @get:JvmName("nextOtpRequestInSeconds") val nextOtpRequestInSeconds get() = NextOtpRequestInSeconds
        @get:JvmName("sourceBankID") val sourceBankID get() = SourceBankID
        @get:JvmName("sourceMaskedPan") val sourceMaskedPan get() = SourceMaskedPan
        @get:JvmName("uniqueID") val uniqueID get() = UniqueID
    }
}
