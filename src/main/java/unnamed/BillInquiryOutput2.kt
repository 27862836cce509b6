/*
 * Holds one bill inquiry response as Gson maps it from JSON keys such as Bills and PlateNumber.
 * The inquiry record and the two totals sit alongside the bill list.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * totalAmount and totalValidForPaymentCount are taken as given, not computed from bills.
 */
data class BillInquiryOutput2(
    @SerializedName("Bills")
    val bills: List<Bill2>,
    @SerializedName("Inquiry")
    val inquiry: Inquiry,
    @SerializedName("PlateNumber")
    val plateNumber: String,
    @SerializedName("TotalAmount")
    val totalAmount: Long,
    @SerializedName("TotalValidForPaymentCount")
    val totalValidForPaymentCount: Long
) {
    /**
     * Labels the text Output rather than the class name, and prints the bills through each
     * element's own toString.
     */
    override fun toString(): String {
        return "Output(Bills=$bills, Inquiry=$inquiry, PlateNumber=$plateNumber, TotalAmount=$totalAmount, TotalValidForPaymentCount=$totalValidForPaymentCount)"
    }
}
