/*
 * Pairs an inquiry record with its PostResult, mapped by Gson from the Inquiry and Result keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InquiryOutput(
    @SerializedName("Inquiry")
    val Inquiry: Inquiry,
    @SerializedName("Result")
    val result: PostResult
) {
    override fun toString(): String {
        return "Output(Inquiry=$Inquiry, Result=$result)"
    }
}
