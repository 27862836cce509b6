/*
 * Pairs a pass detail with its inquiry, which Gson reads from the Detail and Inquiry keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InquiryResult2(
        @SerializedName("Detail")
        val detail: PassDetail,

        @SerializedName("Inquiry")
        val inquiry: Inquiry,

        ) {

    override fun toString(): String = "Output(Detail=$detail, Inquiry=$inquiry)"
}
