/*
 * Holds one summed fines bill and derives from it whether it can be paid and what status text to
 * show.
 */
package ir.elrira.ghabzino.model.api.naji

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
        /**
         * Decided only by the PaymentStatus text, not by the ValidForPayment field.
         */
        val isValidForPayment get() = PaymentStatus == "ValidForPayment"
        /**
         * Null when the bill can be paid; any other PaymentStatus returns PaymentStatusShowName.
         */
        val paymentStatusText get() = if (isValidForPayment) null else PaymentStatusShowName
}
