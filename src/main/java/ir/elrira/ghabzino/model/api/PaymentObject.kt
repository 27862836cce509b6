package ir.elrira.ghabzino.model.api

/**
 * This is not a data class, so equality is by identity. Omitting isSelected requires named
 * arguments for the parameters after it.
 */
open class PaymentObject(
        val Bill: Bill,
        val ID: Long,
        val Inquiry: InquiryHistory?,
        val ReceiptUrl: String,
        val TextToShare: String,
        var isSelected: Boolean = false,
        val Description: String,
        val Note: String,
        val PurchaseInfo: PurchaseInfo,
        val TraceNumber: String,
        val TransactionDateTime: String,
        val Type: String,
        val TypeIcon: String,
        val TypeShowName: String
)
