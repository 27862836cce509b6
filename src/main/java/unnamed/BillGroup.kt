package unnamed

import android.content.Context
import com.google.gson.annotations.SerializedName

data class BillGroup(
    @SerializedName("Amount")
    val Amount: Long,
    @SerializedName("Bills")
    val Bills: List<Bill2>,
    @SerializedName("Count")
    val Count: Long,
    @SerializedName("Title")
    val Title: String,
    @SerializedName("Date")
    val Date: String,
    @SerializedName("DayName")
    val DayName: String,
    @SerializedName("isSelected")
    var isSelected: SelectionState = SelectionState.CHECKED,
) {
    fun getBillsAsKeyValue(
        context: Context,
        containBillId: Boolean = false
    ): List<DisplayField> {
        val list = mutableListOf<DisplayField>()
        // One row per bill, in Bills order; an empty Bills list gives an empty result.
        Bills.forEach { bill ->
            val keyArg = if (containBillId) {
                "شناسه: ${bill.billID}" + "\n"
            } else ""
            val key = concat2(
                keyArg,
                context.getString(
                    StringIds.freeway_toll_key_value,
                    bill.traverseTime,
                    bill.freeway
                )
            )
            // Each row's value is the bill's own amount with the Rial unit, not the group total.
            val value = formatAmount(bill.amount,"ریال")
            val item = DisplayField(key, value)
            list.add(item)
        }
        return copyToList(list)
    }

    override fun toString(): String {
        return "GroupByBill(Amount=$Amount, Bills=$Bills, Count=$Count, Title=$Title, Date=$Date, DayName=$DayName, isSelected=$isSelected)"
    }
}
