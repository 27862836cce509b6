/*
 * Gson-mapped bill type with its display name and an icon resource looked up from the type.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillTypeInput(
    @SerializedName("BillType")
    val billType: String,
    @SerializedName("BillTypeShowName")
    val billTypeShowName: String,
) {
    /**
     * Computed from billType on every read; no value is stored.
     */
    val billTypeIcon: Int
        @SerializedName("BillTypeIcon")
        get() = SideSheetEdge.getBillIconRes(billType)

    override fun toString(): String {
        return "BillsType(BillType=$billType, BillTypeShowName=$billTypeShowName)"
    }
}
