/*
 * Pairs an inquiry type with its inquiry value as two strings that Gson maps by key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InquiryInput2(
    @SerializedName("InquiryType")
    val InquiryType: String,
    @SerializedName("InquiryValue")
    val InquiryValue: String
)
