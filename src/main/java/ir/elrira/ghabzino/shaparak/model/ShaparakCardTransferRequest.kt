package ir.elrira.ghabzino.shaparak.model

import ir.elrira.ghabzino.model.api.history.PaymentObject

/**
 * Groups the request, response and nested result types of one card transfer call; the outer class
 * itself holds no state.
 */
class ShaparakCardTransferRequest {
    /**
     * Carries the three request values together; as a data class, its equality, hashCode and
     * copy() cover all three fields.
     */
    data class Input(
        val Cvv2: String,
        val SaveDestinationCard: Boolean,
        val UniqueID: String
    )

    /**
     * Holds most of the same field names as CardTransferResult at top level, next to the nested
     * CardTransferResult wrapper.
     */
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
    )

    /**
     * Wraps the result so it can be passed wherever a PaymentObject is accepted.
     */
    data class TransferResult(
        val CardTransferResult: CardTransferResult
    ) : PaymentObject()

    /**
     * Rrn and TransactionDateTime are nullable vars, so unlike the other fields they may be absent
     * or reassigned after construction.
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
    )
}
