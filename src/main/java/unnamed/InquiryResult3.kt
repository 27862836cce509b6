package unnamed

data class InquiryResult3(
    @field:i55("Inquiry")
    val Inquiry: InquiryInfo,
    @field:i55("Result")
    val Result: VehicleResult
) {
    /**
     * Prints under the name Output, not InquiryResult3.
     */
    override fun toString(): String = "Output(Inquiry=$Inquiry, Result=$Result)"
}
