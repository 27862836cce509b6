package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.databinding.FreewayTollBillsItemBinding

/**
 * The freeway toll groups of a result: each group's title, bill count and total over its bills'
 * rows (traverse time and freeway with the bill's amount, and the bill id when containsBillId).
 */
class FreewayTollBillGroupsAdapter(
    groups: List<BillGroup>,
    private val containsBillId: Boolean = false
) : BaseItemAdapter<BillGroup>(groups) {

    /** The group the screen starts on; none until it is set. */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> FreewayTollBillsItemBinding =
        { inflater, parent, attach -> FreewayTollBillsItemBinding.inflate(inflater, parent, attach) }

    override fun bindItem(holder: RecyclerViewHolder, position: Int) {
        super.bindItem(holder, position)
        val group = displayItems[position]
        with(holder.binding as FreewayTollBillsItemBinding) {
            billsRv.layoutManager = LinearLayoutManager(root.context)
            billsRv.adapter = ResultRowAdapter(group.getBillsAsKeyValue(root.context, containsBillId), null, 5)
            titleTv.text = group.title
            countLabelTv.text = "تعداد:"
            countTv.text = group.count.toString()
            amountLabelTv.text = "جمع مبلغ:"
            amountTv.text = formatAmount(group.amount, "ریال")
        }
    }
}
