package ir.elrira.ghabzino.model.api

/**
 * Every field is non-nullable, so each value must be supplied at construction.
 */
data class CarAnnualTollPaymentObject(
    val Bill: Bill,
    val BillType: String,
    val BillTypeIcon: String,
    val BillTypeShowName: String,
    val Description: String,
    val Inquiry: InquiryHistory,
    val Note: String,
    val ReceiptUrl: String,
    val TextToShare: String,
    val TraceNumber: String,
    val TransactionDateTime: String
)
