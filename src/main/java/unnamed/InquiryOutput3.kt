/*
 * Holds one inquiry result that Gson fills from JSON keys matching the property names; Message and
 * RecentInquiryDateTime may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InquiryOutput3(
    @field:SerializedName("ExtraInfo") val ExtraInfo: String,
    @field:SerializedName("HasRecentInquiry") val HasRecentInquiry: Boolean,
    @field:SerializedName("Message") val Message: String?,
    @field:SerializedName("RecentInquiryDateTime") val RecentInquiryDateTime: String?
) {
    /**
     * The text is labelled Output rather than with the class name.
     */
    override fun toString(): String =
        "Output(ExtraInfo=$ExtraInfo, HasRecentInquiry=$HasRecentInquiry, Message=$Message, RecentInquiryDateTime=$RecentInquiryDateTime)"
}
