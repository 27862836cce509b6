package unnamed

/**
 * TotalAmount and TotalValidForPaymentCount are taken as given, not computed from Bills.
 */
data class BillInquiryOutput2(
    @i55("Bills")
    val Bills: List<Bill2>,
    @i55("Inquiry")
    val Inquiry: Inquiry,
    @i55("PlateNumber")
    val PlateNumber: String,
    @i55("TotalAmount")
    val TotalAmount: Long,
    @i55("TotalValidForPaymentCount")
    val TotalValidForPaymentCount: Long
) {
    override fun toString(): String {
        return "Output(Bills=$Bills, Inquiry=$Inquiry, PlateNumber=$PlateNumber, TotalAmount=$TotalAmount, TotalValidForPaymentCount=$TotalValidForPaymentCount)"
    }
}
