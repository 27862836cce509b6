/*
 * Maps a RecyclerView view holder to the ConstraintLayout root of its history row binding, giving
 * null when the holder is not a CommonViewHolder or has no binding.
 */
package ir.elrira.ghabzino.ui.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.databinding.RowHistoryNewBinding
import ir.elrira.whygoogle.adapter.CommonViewHolder

object ConstraintLayoutSwipeGetter : (RecyclerView.ViewHolder) -> ConstraintLayout? {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ConstraintLayout? {
        with(viewHolder) {
            return ((this as? CommonViewHolder<*, *>)?.mainView as RowHistoryNewBinding?)?.rootLayout
        }
    }
}
