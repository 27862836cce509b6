package unnamed

import com.google.gson.annotations.SerializedName

data class BillsTypeOutput(
    @SerializedName("BillsType")
    val BillsType: ArrayList<BillTypeInput>,
    @SerializedName("TotalAmount")
    val TotalAmount: Long,
    @SerializedName("TotalBillsCount")
    val TotalBillsCount: Long
) {

    /**
     * Replaces the generated toString so logs show "Output(...)" with all three fields.
     */
    override fun toString(): String {
        return "Output(BillsType=$BillsType, TotalAmount=$TotalAmount, TotalBillsCount=$TotalBillsCount)"
    }
}
