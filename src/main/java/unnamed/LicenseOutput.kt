/*
 * Response that Gson maps from JSON, pairing the inquiry details with the list of licenses
 * returned with them.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LicenseOutput(
    @SerializedName("Inquiry")
    val Inquiry: InquiryInfo,
    @SerializedName("Licenses")
    val Licenses: List<License>
) {
    override fun toString(): String = "Output(Inquiry=$Inquiry, Licenses=$Licenses)"
}
