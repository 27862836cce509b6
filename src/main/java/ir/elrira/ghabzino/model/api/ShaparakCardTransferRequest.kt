/*
 * Data holders for a card-to-card transfer. Input carries the CVV2, a flag for saving the
 * destination card, and a UniqueID. Output nests a TransferResult, which in turn nests a
 * CardTransferResult holding the amounts, cards and reference numbers. Each nested class adds
 * lowercase accessors that just read its PascalCase properties.
 */
package ir.elrira.ghabzino.model.api

class ShaparakCardTransferRequest {

    data class Input(val Cvv2: String, val SaveDestinationCard: Boolean, val UniqueID: String)

    data class Output(
        val Amount: Long,
        val AmountString: String,
        val CardTransferResult: TransferResult,
        val Description: String,
        val DestinationBankID: Long,
        val DestinationCardHolderName: String,
        val DestinationPan: String,
        val Rrn: String,
        val SourceBankID: Long,
        val SourceMaskedPan: String,
        val Stan: Long,
        val TransactionDateTime: String
    ) {
        /**
         * This property and CardTransferResult would both compile to getCardTransferResult, so the
         * JvmName gives this one the Java name cardTransferResult() and avoids the clash.
         */
        @get:JvmName("cardTransferResult") val cardTransferResult get() = CardTransferResult
    }

    data class TransferResult(
        val CardTransferResult: CardTransferResult,
        val Description: String,
        val Inquiry: InquiryHistory,
        val Note: String,
        val ReceiptUrl: String?,
        val TextToShare: String,
        val TraceNumber: String,
        val TransactionDateTime: String,
        val Type: String,
        val TypeIcon: String,
        val TypeShowName: String
    ) {
        @get:JvmName("cardTransferResult") val cardTransferResult get() = CardTransferResult
        @get:JvmName("receiptUrl") val receiptUrl get() = ReceiptUrl
        @get:JvmName("textToShare") val textToShare get() = TextToShare
    }

    /**
     * The computed getters have no backing field, so equals, hashCode and copy ignore them and use
     * only the constructor properties.
     */
    data class CardTransferResult(
        val Amount: Long,
        val AmountString: String,
        val Description: String,
        val DestinationBankID: Long,
        val DestinationCardHolderName: String,
        val DestinationPan: String,
        var Rrn: String?,
        val SourceBankID: Long,
        val SourceMaskedPan: String,
        val Stan: Long,
        var TransactionDateTime: String?,
        val Type: String,
        val TypeIcon: String,
        val TypeShowName: String
    ) {
        @get:JvmName("amount") val amount get() = Amount
        @get:JvmName("description") val description get() = Description
        @get:JvmName("destinationBankID") val destinationBankID get() = DestinationBankID
        @get:JvmName("destinationCardHolderName") val destinationCardHolderName get() = DestinationCardHolderName
        @get:JvmName("destinationPan") val destinationPan get() = DestinationPan
        /**
         * Rrn and TransactionDateTime are mutable and nullable, so rrn and transactionDateTime
         * return whatever was last assigned, possibly null.
         */
        @get:JvmName("rrn") val rrn get() = Rrn
        @get:JvmName("sourceBankID") val sourceBankID get() = SourceBankID
        @get:JvmName("sourceMaskedPan") val sourceMaskedPan get() = SourceMaskedPan
        @get:JvmName("transactionDateTime") val transactionDateTime get() = TransactionDateTime
    }


}
