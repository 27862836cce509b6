package unnamed

import com.google.gson.annotations.SerializedName

data class BillInquiryOutput5(
    @SerializedName("Bill") val Bill: Bill2,
    @SerializedName("FullName") val FullName: String?,
    @SerializedName("Inquiry") val Inquiry: Inquiry
) {
    override fun toString(): String {
        // The text is labelled "Output", not the class name. FullName may print as null.
        return "Output(Bill=$Bill, FullName=$FullName, Inquiry=$Inquiry)"
    }
}
