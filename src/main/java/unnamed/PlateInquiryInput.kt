package unnamed

/**
 * @param plateNumberAndMobileNumberAndNationalID رشته شامل شماره پلاک، کد ملی و شماره موبایل
 */
data class PlateInquiryInput(
    @JsonName("PlateNumberAndMobileNumberAndNationalID")
    val plateNumberAndMobileNumberAndNationalID: String,
    @JsonName("UniqueToken")
    val uniqueToken: String? = null,
) {
    /**
     * Labels follow the JSON names, and the prefix is Input rather than the class name.
     */
    override fun toString(): String =
        "Input(PlateNumberAndMobileNumberAndNationalID=$plateNumberAndMobileNumberAndNationalID, UniqueToken=$uniqueToken)"
}
