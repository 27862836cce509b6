/*
 * Holds a plate inquiry's totals and one combined bill, and billToPay builds a new BillToPay from
 * that bill's IDs on each read.
 */
package ir.elrira.ghabzino.model.api

data class TrafficFinesInquiryByPlateNumberNoDetailOutput(
    val Inquiry: InquiryHistory,
    val PlateNumber: String,
    val TotalAmount: Long,
    val TotalBill: TrafficFinesInquiryByPlateNumberNoDetailTotalBill
) {
    // The older result screens read the fields under these names.
    @get:JvmName("inquiry") val inquiry get() = Inquiry
    /**
     * The explicit name stops this alias clashing with TotalBill's getTotalBill() getter.
     */
    @get:JvmName("totalBill") val totalBill get() = TotalBill

    val billToPay: BillToPay
        get() = BillToPay(
            TotalBill.BillID,
            TotalBill.PaymentID
        )
}
