/*
 * Gson-mapped result with an inquiry, a plate number, a Long total amount and a total bill;
 * toString labels them Output, using each nested value's own toString.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InquiryOutput5(
    @SerializedName("Inquiry")
    val inquiry: Inquiry,
    @SerializedName("PlateNumber")
    val plateNumber: String,
    @SerializedName("TotalAmount")
    val totalAmount: Long,
    @SerializedName("TotalBill")
    val totalBill: TrafficFinesBill
) {
    override fun toString(): String =
        "Output(Inquiry=$inquiry, PlateNumber=$plateNumber, TotalAmount=$totalAmount, TotalBill=$totalBill)"
}
