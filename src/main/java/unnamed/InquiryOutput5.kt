package unnamed

data class InquiryOutput5(
    @i55("Inquiry")
    val Inquiry: Inquiry,
    @i55("PlateNumber")
    val PlateNumber: String,
    @i55("TotalAmount")
    val TotalAmount: Long,
    @i55("TotalBill")
    val TotalBill: TrafficFinesBill
) {
    /**
     * Renders as "Output(...)" rather than the class name, with every field in full.
     */
    override fun toString(): String =
        "Output(Inquiry=$Inquiry, PlateNumber=$PlateNumber, TotalAmount=$TotalAmount, TotalBill=$TotalBill)"
}
