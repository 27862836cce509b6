/*
 * Gson-mapped queue request that pairs a list of bill and payment references with queue, gateway
 * and total-count numbers. The JSON key "Bills" fills the property named Bill. TotalBillsCount is
 * a separate field and is not derived from the list size.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillQueueInput2(
    @SerializedName("Bills")
    val Bill: List<BillPaymentRef>,
    @SerializedName("QueueID")
    val QueueID: Long,
    @SerializedName("TotalBillsCount")
    val TotalBillsCount: Long,
    @SerializedName("GatewayID")
    val GatewayID: Long)
{


    override fun toString(): String {
        return "Input(Bill=$Bill, QueueID=$QueueID, TotalBillsCount=$TotalBillsCount, GatewayID=$GatewayID)"
    }

    /**
     * Each entry pairs one bill identifier with one payment identifier, both read as strings.
     */
    data class BillPaymentRef(
        @SerializedName("BillID")
        val BillID: String,
        @SerializedName("PaymentID")
        val PaymentID: String) {


        override fun toString(): String {
            return "ReportNewWalletPaymentPreCheckBill(BillID=$BillID, PaymentID=$PaymentID)"
        }
    }
}
