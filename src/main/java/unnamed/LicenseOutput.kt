package unnamed

data class LicenseOutput(
    @i55("Inquiry")
    val Inquiry: InquiryInfo,
    @i55("Licenses")
    val Licenses: List<License>
) {
    /**
     * Replaces the generated toString, so the text starts with "Output" rather than the class
     * name.
     */
    override fun toString(): String = "Output(Inquiry=$Inquiry, Licenses=$Licenses)"
}
