/*
 * Plain data holder for one bill: amount, identifiers, complaint and payment status, USSD code and
 * payment eligibility.
 */
package ir.elrira.ghabzino.model.api.naji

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
