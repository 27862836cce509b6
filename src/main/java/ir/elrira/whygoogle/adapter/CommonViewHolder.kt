package ir.elrira.whygoogle.adapter

import androidx.viewbinding.ViewBinding

/**
 * wholeView is the row as added to the list (the container when the adapter builds one), mainView
 * the row layout the adapter binds, backLayoutBinding the optional layout behind it.
 */
class CommonViewHolder<T, RowLayout : ViewBinding>(
    val wholeView: ViewBinding,
    val mainView: RowLayout,
    val backLayoutBinding: ViewBinding?,
    onItemClickListener: ((T?, Int, Int) -> Unit)?
) : BaseViewHolder<T, RowLayout>(wholeView, onItemClickListener) {

    fun accessViews(block: RowLayout.(RowLayout) -> Unit) {
        mainView.block(mainView)
    }
}
