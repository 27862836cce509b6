package ir.elrira.ghabzino.ui.adapter.legacy

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.FreewayTollBillsItemBinding
import ir.elrira.ghabzino.ui.adapter.MyExpandableItemAdapter

/**
 * The older bill-result rows (freeway_toll_bills_item: a title, two key-value lines and the
 * row's bills), the bills list being the part that expands; the newer rows are
 * ui.adapter.BaseBillsResultAdapter's.
 */
abstract class BaseBillsResultAdapter<T>(items: List<T>) :
    MyExpandableItemAdapter<T, FreewayTollBillsItemBinding>(items, onItemClickListener = null) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FreewayTollBillsItemBinding
        get() = FreewayTollBillsItemBinding::inflate

    override val hasRightIndicator: Boolean
        get() = false

    override val expandedLayoutId: Int
        get() = R.id.billsRv
}
