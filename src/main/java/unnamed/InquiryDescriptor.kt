/*
 * Describes an inquiry by description, type and value for Gson, with an optional notification
 * token that defaults to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InquiryDescriptor(
    @SerializedName("Description") val description: String,
    @SerializedName("InquiryType") val inquiryType: String,
    @SerializedName("InquiryValue") val inquiryValue: String,
    @SerializedName("AnalysedBillNotificationToken") val analysedBillNotificationToken: String? = null
) {
    /**
     * Leaves the token out of the printed text.
     */
    override fun toString(): String =
        "Output(Description=$description, InquiryType=$inquiryType, InquiryValue=$inquiryValue)"
}
