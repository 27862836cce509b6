package unnamed

import com.google.gson.annotations.SerializedName

data class BillTypeInput(
    @SerializedName("BillType")
    val BillType: String,
    @SerializedName("BillTypeShowName")
    val BillTypeShowName: String,
) {
    /**
     * Derived from BillType on every read, with no backing field, so equals and hashCode ignore
     * it.
     */
    val billTypeIcon: Int
        @SerializedName("BillTypeIcon")
        get() = SideSheetEdge.getBillIconRes(BillType)

    override fun toString(): String {
        return "BillsType(BillType=$BillType, BillTypeShowName=$BillTypeShowName)"
    }
}
