package ir.elrira.ghabzino.model.api

/**
 * The combined bill; ValidForPayment is a flag separate from the PaymentStatus strings.
 */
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
    val amount get() = Amount
    val complaintCode get() = ComplaintCode
    val complaintStatus get() = ComplaintStatus
    val paymentStatus get() = PaymentStatus
    val paymentStatusShowName get() = PaymentStatusShowName
}
