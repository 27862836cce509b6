/*
 * A plain value holder for a finished payment: its bills, grouped bills, receipt link, share text
 * and trace number.
 */
package ir.elrira.ghabzino.model.api

/**
 * Only Inquiry may be null.
 */
data class FreewayPaymentObject(
    val BillType: String,
    val BillTypeIcon: String,
    val BillTypeShowName: String,
    val Bills: List<Bill>,
    val Description: String,
    val GroupByBills: List<GroupByBill>,
    val Inquiry: InquiryHistory?,
    val Note: String,
    val ReceiptUrl: String,
    val TextToShare: String,
    val TraceNumber: String,
    val TransactionDateTime: String
)
