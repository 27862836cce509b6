package unnamed

data class InquiryOutput5(
    @i55("Inquiry")
    val inquiry: Inquiry,
    @i55("PlateNumber")
    val plateNumber: String,
    @i55("TotalAmount")
    val totalAmount: Long,
    @i55("TotalBill")
    val totalBill: TrafficFinesBill
) {
    /**
     * Renders as "Output(...)" rather than the class name, with every field in full.
     */
    override fun toString(): String =
        "Output(Inquiry=$inquiry, PlateNumber=$plateNumber, TotalAmount=$totalAmount, TotalBill=$totalBill)"
}
