/*
 * Pairs a negative-point detail with its inquiry; toString names the class Output, not Output3.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Output3(
    @SerializedName("Detail") val Detail: DrivingLicenseNegativePointDetail,
    @SerializedName("Inquiry") val Inquiry: Inquiry
) {
    override fun toString(): String = "Output(Detail=$Detail, Inquiry=$Inquiry)"
}
