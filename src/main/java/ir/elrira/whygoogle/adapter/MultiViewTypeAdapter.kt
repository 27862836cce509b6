/*
 * Builds each row's view holder from the binding inflater that a subclass returns for that row's
 * view type, so one list can mix layouts; the click listener is handed on to
 * MultiViewTypeViewHolder unchanged.
 */
package ir.elrira.whygoogle.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class MultiViewTypeAdapter<T>(
    items: List<T>,
    onItemClickListener: ((T?, Int, Int) -> Unit)? = null
) : BaseItemAdapter<T, ViewBinding>(items, onItemClickListener) {
    abstract fun getViewInflaterForViewType(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MultiViewTypeViewHolder<T> {
        return MultiViewTypeViewHolder(
            getViewInflaterForViewType(viewType).invoke(LayoutInflater.from(parent.context), parent, false),
            onItemClickListener = onItemClickListener
        )
    }

}
