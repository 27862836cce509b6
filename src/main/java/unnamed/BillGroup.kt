/*
 * Gson-mapped group of bills that share a title, date and day name, with the group's total amount
 * and count. getBillsAsKeyValue turns each bill into a display row: its traverse time and freeway
 * as the key and its formatted amount as the value. The row key can optionally start with the bill
 * ID.
 */
package unnamed

import android.content.Context
import unnamed.BillAnalyticsHelper.concat2
import ir.elrira.ghabzino.model.api.inquiry.vehicle.SelectionState
import com.google.gson.annotations.SerializedName

data class BillGroup(
    @SerializedName("Amount")
    val amount: Long,
    @SerializedName("Bills")
    val bills: List<Bill2>,
    @SerializedName("Count")
    val count: Long,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Date")
    val date: String,
    @SerializedName("DayName")
    val dayName: String,
    @SerializedName("isSelected")
    var isSelected: SelectionState = SelectionState.CHECKED,
) {
    fun getBillsAsKeyValue(
        context: Context,
        containBillId: Boolean = false
    ): List<DisplayField> {
        val list = mutableListOf<DisplayField>()
        // One row per bill, in bills order; an empty bills list gives an empty result.
        bills.forEach { bill ->
            val keyArg = if (containBillId) {
                "شناسه: ${bill.billID}" + "\n"
            } else ""
            // The key is the optional ID line followed by the localized toll text, filled with the
            // bill's traverse time and freeway.
            val key = concat2(
                keyArg,
                context.getString(
                    StringIds.freeway_toll_key_value,
                    bill.TraverseTime,
                    bill.Freeway
                )
            )
            // The value is the bill amount formatted with the rial unit text.
            val value = formatAmount(bill.amount,"ریال")
            val item = DisplayField(key, value)
            list.add(item)
        }
        // Returns a separate list built from the accumulated rows, not the mutable builder itself.
        return copyToList(list)
    }

    override fun toString(): String {
        return "GroupByBill(Amount=$amount, Bills=$bills, Count=$count, Title=$title, Date=$date, DayName=$dayName, isSelected=$isSelected)"
    }
}
