/*
 * Gson request body carrying a queue ID, a bill count and the bills, each pairing a bill ID with a
 * payment ID.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GetPaymentGatewayListInput(
    @SerializedName("QueueID") val QueueID: Long, //  QueueID
    @SerializedName("TotalBillsCount") val TotalBillsCount: Long, //  TotalBillsCount
    @SerializedName("Bills") val Bills: List<Bill> = listOf()
) {
    data class Bill(
        @SerializedName("BillID") val BillID: String, // BillID
        @SerializedName("PaymentID") val PaymentID: String, // PaymentID
    )
}
