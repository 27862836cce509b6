/*
 * Holds a Gson-mapped response of bill types with their total amount and bill count; toString
 * prints them under the Output label.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillsTypeOutput(
    @SerializedName("BillsType")
    val billsType: ArrayList<BillTypeInput>,
    @SerializedName("TotalAmount")
    val totalAmount: Long,
    @SerializedName("TotalBillsCount")
    val totalBillsCount: Long
) {

    override fun toString(): String {
        return "Output(BillsType=$billsType, TotalAmount=$totalAmount, TotalBillsCount=$totalBillsCount)"
    }
}
