package components

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ir.elrira.ghabzino.databinding.ComponentVehicleResultSelectionBinding
import ir.elrira.ghabzino.databinding.FreewayTollBillsItemBinding
import ir.elrira.ghabzino.model.applogic.utils.KeyValue
import ir.elrira.ghabzino.ui.adapter.HighlightedKeyValueAdapter

/**
 * A bill row of the older result lists: the title, two key-value lines (the count and amount
 * lines' views) and, when showBills, the row's list of bills.
 */
fun FreewayTollBillsItemBinding.bindBillItem(title: String, showBills: Boolean, firstRow: KeyValue, secondRow: KeyValue) {
    titleTv.text = title
    countLabelTv.text = firstRow.key
    countTv.text = firstRow.value
    amountLabelTv.text = secondRow.key
    amountTv.text = secondRow.value
    billsRv.visibility = if (showBills) View.VISIBLE else View.GONE
}

/**
 * A selectable vehicle bill row: the amount, the check box (checked as isSelected, usable only
 * when isSelectionEnabled), the date under its label, the status text (shown when given, as for a
 * bill that can't be paid) and, when showDetails, the details toggle over the detail rows.
 * onSelectionChanged gets the state the check box asks for.
 */
fun ComponentVehicleResultSelectionBinding.bindBillItem(
    context: Context,
    amount: String,
    isSelected: Boolean,
    isSelectionEnabled: Boolean,
    showDetails: Boolean,
    dateLabel: String,
    date: String?,
    details: List<KeyValue>?,
    status: String?,
    onSelectionChanged: (Boolean) -> Unit
) {
    showCard(amount, isSelected, dateLabel, date, status)
    selectCb.isEnabled = isSelectionEnabled
    selectCb.setOnClickListener { onSelectionChanged(selectCb.isChecked) }
    detailsDropDownTv.visibility = if (showDetails) View.VISIBLE else View.GONE
    vehicleResultExtraInfoRv.layoutManager = LinearLayoutManager(context)
    vehicleResultExtraInfoRv.adapter = details?.let { HighlightedKeyValueAdapter(it) }
}
