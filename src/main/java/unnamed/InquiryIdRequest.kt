/*
 * Gson request body carrying a numeric inquiry identifier as a Long.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InquiryIdRequest(
    @SerializedName("InquiryID")
    val InquiryID: Long
) {
    override fun toString(): String = "Input(InquiryID=$InquiryID)"
}
