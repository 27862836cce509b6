/*
 * Shows vehicle toll bills as selectable rows on top of SelectableCommonAdapter, binding each Bill
 * through bindBillItem with its comma-formatted amount and issue date. The row component's own
 * callback performs a click on the item view, so choosing a bill goes through the same click
 * handling as tapping the row.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import components.bindBillItem
import ir.elrira.ghabzino.databinding.ComponentVehicleResultSelectionBinding
import ir.elrira.ghabzino.model.api.inquiry.vehicle.Bill
import ir.elrira.ghabzino.model.applogic.utils.SelectableItem
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.addComma

class CarTollBillsAdapter(
    items: List<SelectableItem>,
    onItemClickListener: (SelectableItem?, Int, Int) -> Unit
) :
    SelectableCommonAdapter<ComponentVehicleResultSelectionBinding>(items, onItemClickListener) {

    override fun onBindViewHolder(
        holder: CommonViewHolder<SelectableItem, ComponentVehicleResultSelectionBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)

        // Items that are not a Bill keep only the base binding.
        val bill = itemsToView[position] as? Bill
        if (bill != null)
            holder.mainView.apply {
                with(bill) {
                    // The checked flag needs finalValidForPayment as well as isSelected, so an
                    // unpayable bill never shows as checked. The status name is passed only when
                    // the bill is not payable.
                    bindBillItem(
                        holder.itemView.context,
                        amount.addComma(),
                        isSelected && finalValidForPayment,
                        finalValidForPayment,
                        false,
                        "تاریخ:",
                        issueDateTime,
                        null,
                        if (finalValidForPayment) null else paymentStatusShowName
                    ) {
                        holder.itemView.performClick()
                    }
                }
            }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ComponentVehicleResultSelectionBinding
        get() = ComponentVehicleResultSelectionBinding::inflate
}
