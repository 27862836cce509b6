package ir.elrira.ghabzino.model.api

/**
 * Inquiry and ReceiptUrl are the only fields here that may be null.
 */
data class TehranMunicipalityPaymentObject(
    val Bill: Bill,
    val BillType: String,
    val BillTypeIcon: String,
    val BillTypeShowName: String,
    val Description: String,
    val Inquiry: InquiryHistory?,
    val Note: String,
    val ReceiptUrl: String?,
    val TextToShare: String,
    val TraceNumber: String,
    val TransactionDateTime: String
)
