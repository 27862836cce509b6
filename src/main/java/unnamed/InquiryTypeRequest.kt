/*
 * Carries one InquiryType string, serialized under the InquiryType key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InquiryTypeRequest(
    @SerializedName("InquiryType")
    val InquiryType: String
) {
    override fun toString(): String = "Input(InquiryType=$InquiryType)"
}
