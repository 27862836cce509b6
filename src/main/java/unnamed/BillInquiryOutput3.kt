/*
 * Gson-mapped result that reads the JSON keys "Detail" and "Inquiry" into a status object and its
 * inquiry.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillInquiryOutput3(
    @SerializedName("Detail")
    val Detail: CarIdentificationDocumentsStatus,
    @SerializedName("Inquiry")
    val Inquiry: Inquiry,
    ) {

    override fun toString(): String {
        return "Output(Detail=$Detail, Inquiry=$Inquiry)"
    }
}
