/*
 * One combined bill with its amount, IDs, complaint and payment states, USSD code and whether it
 * can be paid, plus lowercase aliases for older callers.
 */
package ir.elrira.ghabzino.model.api

data class TrafficFinesInquiryByPlateNumberNoDetailTotalBill(
    val Amount: Long,
    val BillID: String,
    val ComplaintCode: String,
    val ComplaintStatus: String,
    val PaymentID: String,
    val PaymentStatus: String,
    val PaymentStatusShowName: String,
    val USSDCode: String,
    val ValidForPayment: Boolean
) {
    // The older result screens read the fields under these names.
    @get:JvmName("amount") val amount get() = Amount
    /**
     * Each JvmName keeps an alias from sharing a getter name with its capitalised property, such
     * as getComplaintCode().
     */
    @get:JvmName("complaintCode") val complaintCode get() = ComplaintCode
    @get:JvmName("complaintStatus") val complaintStatus get() = ComplaintStatus
    @get:JvmName("paymentStatus") val paymentStatus get() = PaymentStatus
    @get:JvmName("paymentStatusShowName") val paymentStatusShowName get() = PaymentStatusShowName
}
