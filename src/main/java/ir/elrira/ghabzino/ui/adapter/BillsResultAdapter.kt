/*
 * Fills expandable bill-result rows from full bill records. Each row shows the name, the formatted
 * amount, the payment date and the payment status stamp. Its expanded part lists the bill's extra
 * info as highlighted key-value pairs.
 */
package ir.elrira.ghabzino.ui.adapter

import databinding.ComponentBillResultBinding
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.NumberFormatter
import ir.elrira.whygoogle.helper.setupRecyclerView
import unnamed.FullBill
import unnamed.bind

class BillsResultAdapter(items: List<FullBill>) : BaseBillsResultAdapter<FullBill>(items) {

    init {
        // Sets the inherited last expanded position to -1, a value no row position takes.
        lastExpandedPosition = -1
    }

    override fun onBindViewHolder(holder: CommonViewHolder<FullBill, ComponentBillResultBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = itemsToView[position]
        val binding = holder.mainView
        // The nested list is set up and given a new adapter on every bind, so a recycled row shows
        // only this bill's extra info.
        binding.billExtraInfoRv.apply {
            setupRecyclerView()
            adapter = HighlightedKeyValueAdapter(item.getExtraInfoItemsAsKeyValue())
        }
        binding.fullNameTv.text = item.fullName
        binding.amountTv.text = NumberFormatter.format(item.amount)
        binding.paymentDateTv.text = item.paymentDate
        // The status stamp is flagged when the bill is not valid for payment.
        binding.statusStampComponent.bind(item.paymentStatusShowName, !item.isValidForPayment)
    }
}
