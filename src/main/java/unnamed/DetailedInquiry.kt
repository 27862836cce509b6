/*
 * Pairs an inquiry with its vehicle authenticity detail, which Gson maps under the Detail and
 * Inquiry keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DetailedInquiry(
    @SerializedName("Detail") val detail: VehicleAuthenticityInquiryOutputDetail,
    @SerializedName("Inquiry") val inquiry: Inquiry
) {
    override fun toString(): String = "Output(Detail=$detail, Inquiry=$inquiry)"
}
