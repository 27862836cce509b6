/*
 * Shows paid park tolls as bill rows. BaseBillsResultAdapter supplies the
 * FreewayTollBillsItemBinding row. Each bind calls bindBillItem with a fixed title, false, the
 * street as a key with an empty value, and the date keyed to the formatted amount.
 */
package ir.elrira.ghabzino.ui.adapter

import components.bindBillItem
import ir.elrira.ghabzino.databinding.FreewayTollBillsItemBinding
import ir.elrira.ghabzino.model.api.inquiry.vehicle.Bill
import ir.elrira.ghabzino.model.applogic.utils.KeyValue
import ir.elrira.ghabzino.ui.adapter.legacy.BaseBillsResultAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.formatPrice

class ParkTollItemsAdapter(items: MutableList<Bill>) :
    BaseBillsResultAdapter<Bill>(items) {

    init {
        // lastExpandedPosition starts at -1, a value that matches no adapter position.
        lastExpandedPosition = -1
    }

    override fun onBindViewHolder(
        holder: CommonViewHolder<Bill, FreewayTollBillsItemBinding>,
        position: Int,
    ) {
        super.onBindViewHolder(holder, position)
        val item = itemsToView[position]
        with(holder.mainView) {
            bindBillItem(
                "عوارض پارک حاشیه\u200cای پرداخت شده",
                false,
                KeyValue(item.street, ""),
                KeyValue(item.date, item.amount.formatPrice()),
            )
        }
    }

}
