/*
 * Gson model of a bill inquiry response that maps capitalized JSON keys to the bill, an optional
 * full name and the inquiry.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillInquiryOutput5(
    @SerializedName("Bill") val bill: Bill2,
    @SerializedName("FullName") val fullName: String?,
    @SerializedName("Inquiry") val inquiry: Inquiry
) {
    override fun toString(): String {
        return "Output(Bill=$bill, FullName=$fullName, Inquiry=$inquiry)"
    }
}
