/*
 * Groups toll bills under a title and date with a selection state that defaults to checked, and
 * turns each bill into a display row of text and formatted amount.
 */
package ir.elrira.ghabzino.model.api.inquiry.vehicle

import android.content.Context
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.model.applogic.utils.KeyValue
import ir.elrira.whygoogle.helper.formatAmount

data class GroupByBill(
    val Amount: Long,
    val Bills: List<Bill>,
    val Count: Long,
    val Title: String,
    val Date: String,
    val DayName: String,
    var isSelected: SelectionState = SelectionState.CHECKED
) {
    /**
     * JvmName is needed because a plain `amount` getter would compile to `getAmount`, clashing
     * with the getter of the capitalized property.
     */
    @get:JvmName("amount") val amount get() = Amount
    @get:JvmName("count") val count get() = Count
    @get:JvmName("title") val title get() = Title

    fun getBillsAsKeyValue(context: Context, containBillId: Boolean = false): List<KeyValue> {
        val keyValues = mutableListOf<KeyValue>()
        Bills.forEach {
            // With containBillId, each row's key starts with a label, the BillID and a newline;
            // otherwise the prefix is empty.
            val billID = if (containBillId) "شناسه: ${it.BillID}\n" else ""
            keyValues.add(
                KeyValue(
                    billID + context.getString(
                        R.string.freeway_toll_key_value,
                        it.TraverseTime,
                        it.Freeway
                    ),
                    it.Amount.formatAmount()
                )
            )
        }
        return keyValues.toList()
    }
}
