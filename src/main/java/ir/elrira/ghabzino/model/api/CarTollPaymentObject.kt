/*
 * Groups car toll bills with their inquiry record, trace number and receipt details;
 * TransactionDateTime stays a plain String.
 */
package ir.elrira.ghabzino.model.api

data class CarTollPaymentObject(
    val BillType: String,
    val BillTypeIcon: String,
    val BillTypeShowName: String,
    val Bills: List<Bill>,
    val Description: String,
    val Inquiry: InquiryHistory,
    val Note: String,
    val ReceiptUrl: String,
    val TextToShare: String,
    val TraceNumber: String,
    val TransactionDateTime: String
)
