/*
 * Gson-mapped input that carries one inquiry type string.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InquiryTypeInput(
    @SerializedName("InquiryType")
    val InquiryType: String,
) {
    override fun toString(): String {
        return "Input(InquiryType=$InquiryType)"
    }
}
