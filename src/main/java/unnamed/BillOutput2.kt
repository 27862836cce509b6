package unnamed

data class BillOutput2(
    @JsonKey("Detail") val Detail: VehicleAuthenticityInquiryOutput,
    @JsonKey("Inquiry") val Inquiry: Inquiry,
) {
    /**
     * Prints as "Output", so logs do not name BillOutput2 itself.
     */
    override fun toString(): String = "Output(Detail=$Detail, Inquiry=$Inquiry)"
}
