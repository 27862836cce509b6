/*
 * Models one payment history entry: the bill, an optional inquiry record, receipt and sharing
 * text, purchase details and a mutable selection flag. NewGetEndUserPaymentHistoryDetailOutput
 * returns a nullable list of these.
 */
package ir.elrira.ghabzino.model.api

/**
 * Declared open, unlike the nearby data classes, so it can be subclassed. isSelected has a default
 * but comes before required parameters, so a caller that leaves it out must pass the later
 * arguments by name.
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
) {
    /**
     * Each lowercase alias is renamed with JvmName so it does not clash with its constructor
     * property's getter, such as getBill. ID and isSelected have no alias.
     */
    @get:JvmName("bill") val bill get() = Bill
    @get:JvmName("inquiry") val inquiry get() = Inquiry
    @get:JvmName("receiptUrl") val receiptUrl get() = ReceiptUrl
    @get:JvmName("textToShare") val textToShare get() = TextToShare
    @get:JvmName("description") val description get() = Description
    @get:JvmName("note") val note get() = Note
    @get:JvmName("purchaseInfo") val purchaseInfo get() = PurchaseInfo
    @get:JvmName("traceNumber") val traceNumber get() = TraceNumber
    @get:JvmName("transactionDateTime") val transactionDateTime get() = TransactionDateTime
    @get:JvmName("type") val type get() = Type
    @get:JvmName("typeIcon") val typeIcon get() = TypeIcon
    @get:JvmName("typeShowName") val typeShowName get() = TypeShowName
}
