/*
 * Binds each transaction report into a history row with a fixed icon, the type name, the formatted
 * amount and a fixed amount label. A date header is shown only where a row's date differs from the
 * row before it in itemsToView. As a result, headers mark runs of equal dates in list order.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowHistoryItemBinding
import ir.elrira.ghabzino.model.api.naji.NajiServiceTransactionReport
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.changeVisibility
import ir.elrira.whygoogle.helper.formatPrice
import ir.elrira.whygoogle.helper.safeGet
import ir.elrira.whygoogle.helper.show

class NajiChargeHistoryAdapter(items: MutableList<NajiServiceTransactionReport>) :
    CommonAdapter<NajiServiceTransactionReport, RowHistoryItemBinding>(items, null) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowHistoryItemBinding
        get() = RowHistoryItemBinding::inflate

    override fun onBindViewHolder(
        holder: CommonViewHolder<NajiServiceTransactionReport, RowHistoryItemBinding>,
        position: Int,
    ) {
        super.onBindViewHolder(holder, position)
        val item = itemsToView[position]
        with(holder.mainView) {
            m.show()
            j.setImageResource(R.drawable.ic_tag)
            c.text = item.TypeShowName
            b.text = item.Amount.formatPrice()
            f.text = "مبلغ شارژ:"
            // A DateTime that contains a space, such as "A B", splits into 2 parts and goes
            // through the header logic. A DateTime without a space only sets e's text and leaves
            // the visibility of e and d unchanged. item.date is shown in both cases.
            if (item.DateTime.split(" ").size > 1) {
                e.text = item.date
                // The date header is shown only when the date differs from the previous row's
                val differentDateFromPrevious = item.date != itemsToView.safeGet(position - 1)?.date
                // e and d get the same visibility, so they appear and hide together. For position
                // 0, safeGet is asked for index -1. A null from it differs from any non-null date.
                e.changeVisibility(differentDateFromPrevious)
                d.changeVisibility(differentDateFromPrevious)
            } else e.text = item.date
            h.show()
        }
    }
}
