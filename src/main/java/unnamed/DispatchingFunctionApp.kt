package unnamed

import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.ui.adapter.HighlightedKeyValueAdapter
import ir.elrira.whygoogle.helper.formatNumber

/**
 * The kinds of DispatchingFunction the app's adapters build: 2 and 3, a fine or a bill picked in
 * the payment list (the details button follows whether any row is still selected), and 4, the
 * calculation rows of one year. (The kinds nothing builds stand in DispatchingFunction.java.)
 */
class DispatchingFunction : OneArgFunction {
    @JvmField val kind: Int
    @JvmField val arg: Any?
    @JvmField val target: Any?
    @JvmField val extra: Int

    constructor(target: Any?, extra: Int, arg: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.extra = extra
        this.arg = arg
    }

    constructor(target: Any?, arg: Any?, extra: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.arg = arg
        this.extra = extra
    }

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            2, 3 -> {
                // 2 picks a TrafficFinesDetail, 3 a Bill; both go to the same selection callback.
                val adapter = target as PaymentItemAdapter
                adapter.onItemSelected.invoke(arg, extra)
                // Look for any item that is still selected.
                val selected = (adapter.items as List<*>).firstOrNull { (it as? PaymentItem)?.isSelected == true }
                adapter.onDetailsClick.invoke(selected != null)
            }
            4 -> {
                val holder = target as ItemViewHolder2
                val adapter = arg as CardListAdapter
                val binding = obj as DetailsListBinding
                val context = holder.itemView.context
                val calculationsDetails = adapter.items[extra] as CalculationsDetails
                val root: RecyclerView = binding.recyclerView
                RecyclerViewExtensions.setUp(root)
                // Prices are shown with thousands separators; the rows keep the list's own background.
                root.adapter = HighlightedKeyValueAdapter(
                    listOf(
                        SummaryItem(context.getString(StringIds.row_index), (extra + 1).toString()),
                        SummaryItem(context.getString(StringIds.year), calculationsDetails.Year),
                        SummaryItem(context.getString(StringIds.vehicle_price, adapter.payload as String), calculationsDetails.Price.formatNumber()),
                        SummaryItem(context.getString(StringIds.tax), calculationsDetails.Debit.formatNumber()),
                        SummaryItem(context.getString(StringIds.status), calculationsDetails.StatusName)
                    ),
                    ColorResources.transparent,
                    ColorResources.transparent
                )
            }
        }
        return Unit
    }
}
