/*
 * Wraps a nullable inquiry type under the Gson key InquiryType.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Input4(
    @SerializedName("InquiryType")
    val InquiryType: String?,
) {
    /**
     * Prints under the name Input rather than Input4.
     */
    override fun toString(): String {
        return "Input(InquiryType=$InquiryType)"
    }
}
