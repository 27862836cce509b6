package ir.elrira.whygoogle.adapter

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A row of the item adapters. item is the row's element, set on every bind; the click listener
 * gets (item, id of the clicked view, position).
 */
open class BaseViewHolder<T, RowLayout : ViewBinding>(
    val viewBinding: ViewBinding,
    val onItemClickListener: ((T?, Int, Int) -> Unit)?
) : RecyclerView.ViewHolder(viewBinding.root) {

    var item: T? = null

    init {
        // A tap anywhere on the row goes to the adapter's listener; rows that register their own
        // views override this for those views.
        if (onItemClickListener != null) registerClickListener(viewBinding.root)
    }

    /**
     * A click on view runs onClick when given, else the adapter's listener with this row's item.
     * A null view (an id the row does not have) gets nothing.
     */
    fun registerClickListener(view: View?, onClick: ((View) -> Unit)? = null) {
        view?.setOnClickListener {
            if (onClick != null) onClick.invoke(it)
            else onItemClickListener?.invoke(item, it.id, adapterPosition)
        }
    }

    fun resolveColor(@ColorRes id: Int): Int = ContextCompat.getColor(itemView.context, id)

    fun getDimen(@DimenRes id: Int): Int = itemView.resources.getDimensionPixelSize(id)
}
