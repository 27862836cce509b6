/*
 * Gson-mapped result for one plate: an optional list of traffic-fine details, inquiry info, and
 * totals for amount, payable count and image count.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PlateDetailsOutput(
    @SerializedName("Details")
    val details: List<TrafficFinesDetail>?,
    @SerializedName("Inquiry")
    val inquiry: InquiryInfo,
    @SerializedName("PlateNumber")
    val plateNumber: String,
    @SerializedName("TotalAmount")
    val totalAmount: Long,
    @SerializedName("TotalValidForPaymentCount")
    val totalValidForPaymentCount: Long,
    @SerializedName("TotalImageCount")
    val totalImageCount: Long,
) {

    /**
     * The printed label is "Output", not the class name.
     */
    override fun toString(): String =
        "Output(Details=$details, Inquiry=$inquiry, PlateNumber=$plateNumber, TotalAmount=$totalAmount, " +
            "TotalValidForPaymentCount=$totalValidForPaymentCount, TotalImageCount=$totalImageCount)"
}
