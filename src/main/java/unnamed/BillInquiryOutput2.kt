package unnamed

/**
 * totalAmount and totalValidForPaymentCount are taken as given, not computed from bills.
 */
data class BillInquiryOutput2(
    @i55("Bills")
    val bills: List<Bill2>,
    @i55("Inquiry")
    val inquiry: Inquiry,
    @i55("PlateNumber")
    val plateNumber: String,
    @i55("TotalAmount")
    val totalAmount: Long,
    @i55("TotalValidForPaymentCount")
    val totalValidForPaymentCount: Long
) {
    override fun toString(): String {
        return "Output(Bills=$bills, Inquiry=$inquiry, PlateNumber=$plateNumber, TotalAmount=$totalAmount, TotalValidForPaymentCount=$totalValidForPaymentCount)"
    }
}
