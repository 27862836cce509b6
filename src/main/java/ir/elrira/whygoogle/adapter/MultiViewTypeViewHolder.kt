/*
 * A concrete view holder over any ViewBinding that adds nothing to BaseViewHolder.
 */
package ir.elrira.whygoogle.adapter

import androidx.viewbinding.ViewBinding

class MultiViewTypeViewHolder<T>(
    viewBinding: ViewBinding,
    onItemClickListener: ((T?, Int, Int) -> Unit)?
) : BaseViewHolder<T, ViewBinding>(viewBinding, onItemClickListener) {


}
