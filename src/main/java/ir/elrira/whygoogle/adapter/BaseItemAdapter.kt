package ir.elrira.whygoogle.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * items is the whole list, itemsToView the part shown (filterItems narrows it). Each holder gets
 * its item before the bind that matches its kind runs.
 */
abstract class BaseItemAdapter<T, RowLayout : ViewBinding>(
    var items: List<T>,
    val onItemClickListener: ((T?, Int, Int) -> Unit)? = null
) : RecyclerView.Adapter<BaseViewHolder<T, RowLayout>>() {

    var itemsToView: List<T> = items

    /** The list the adapter is attached to, null while detached. */
    var parentRv: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        parentRv = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        parentRv = null
    }

    abstract override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T, RowLayout>

    override fun getItemCount(): Int = itemsToView.size

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<T, RowLayout>, position: Int) {
        holder.item = itemsToView.getOrNull(position)
        when (holder) {
            is CommonViewHolder<*, *> -> onBindViewHolder(holder as CommonViewHolder<T, RowLayout>, position)
            is MultiViewTypeViewHolder<*> -> onBindViewHolder(holder as MultiViewTypeViewHolder<T>, position)
        }
    }

    open fun onBindViewHolder(holder: CommonViewHolder<T, RowLayout>, position: Int) {}

    open fun onBindViewHolder(holder: MultiViewTypeViewHolder<T>, position: Int) {}

    fun filterItems(predicate: (T) -> Boolean) {
        itemsToView = items.filter(predicate)
        notifyDataSetChanged()
    }
}
