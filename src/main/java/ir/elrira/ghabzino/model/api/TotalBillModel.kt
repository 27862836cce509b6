/*
 * One bill's amount, bill and payment IDs, payment and complaint statuses, USSD code and
 * payability flag.
 */
package ir.elrira.ghabzino.model.api

data class TotalBillModel(
    val Amount: Long,
    val BillID: String,
    val ComplaintCode: String,
    val ComplaintStatus: String,
    val PaymentID: String,
    val PaymentStatus: String,
    val PaymentStatusShowName: String,
    val USSDCode: String,
    val ValidForPayment: Boolean
)
