package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * The insurance plans as rows of text. A tap reports the plan, its position and the position
 * selected before it (-1 at first).
 */
class MobileInsurancePlansAdapter(
    plans: List<Any>,
    private val onPlanSelected: (Any?, Int, Int) -> Unit,
    layout: Int
) : BaseItemAdapter<Any>(plans, null, layout) {
    private var selectedPosition = -1

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> IconTextRowBinding =
        { inflater, parent, attach -> IconTextRowBinding.inflate(inflater, parent, attach) }

    override fun bindItem(holder: RecyclerViewHolder, position: Int) {
        super.bindItem(holder, position)
        with(holder.binding as IconTextRowBinding) {
            textView.text = displayItems[position].toString()
            root.setOnClickListener {
                val previous = selectedPosition
                selectedPosition = position
                onPlanSelected(displayItems[position], position, previous)
            }
        }
    }
}
