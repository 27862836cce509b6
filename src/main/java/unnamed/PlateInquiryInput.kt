package unnamed

import com.google.gson.annotations.SerializedName

/**
 * @param plateNumberAndMobileNumberAndNationalID رشته شامل شماره پلاک، کد ملی و شماره موبایل
 */
data class PlateInquiryInput(
    @SerializedName("PlateNumberAndMobileNumberAndNationalID")
    val plateNumberAndMobileNumberAndNationalID: String,
    @SerializedName("UniqueToken")
    val uniqueToken: String? = null,
) {
    /**
     * Labels follow the JSON names, and the prefix is Input rather than the class name.
     */
    override fun toString(): String =
        "Input(PlateNumberAndMobileNumberAndNationalID=$plateNumberAndMobileNumberAndNationalID, UniqueToken=$uniqueToken)"
}
