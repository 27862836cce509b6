package ir.elrira.whygoogle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import databinding.ContainerLayoutBinding

abstract class CommonAdapter<T, RowLayout : ViewBinding>(
    items: List<T>,
    onItemClickListener: ((T?, Int, Int) -> Unit)? = null
) : BaseItemAdapter<T, RowLayout>(items, onItemClickListener) {
    open val backLayoutBindingInflater: ((LayoutInflater, ViewGroup?, Boolean) -> ViewBinding)? = null
    open val createBackground: Boolean = false

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowLayout

    /** The helper that drags this list's rows, when the screen attaches one (callback.ItemTouchCallback). */
    val itemTouchHelper: ItemTouchHelper? get() = touchHelper
    private var touchHelper: ItemTouchHelper? = null

    fun setItemTouchHelper(helper: ItemTouchHelper) { touchHelper = helper }

    open fun isLongPressDragEnabled(): Boolean = false

    /** Moves a dragged row; true when the list took the move. */
    open fun onItemMove(fromPosition: Int, toPosition: Int): Boolean = false

    /** The directions a row swipes in (ItemTouchHelper.LEFT, RIGHT); none by default. */
    open fun getSwipeDirections(): Int = 0
    open fun isItemViewSwipeEnabled(): Boolean = getSwipeDirections() != 0

    /** The row at position was swiped away in direction. */
    open fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {}

    /** Swipes the rows while the list is attached, for an adapter with swipe directions. */
    var itemTouchHelperCallback: SwipeCallback? = null
        private set

    /** The context of the list this adapter is attached to. */
    val attachedContext: Context get() = parentRv!!.context

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (getSwipeDirections() != 0 && itemTouchHelperCallback == null)
            itemTouchHelperCallback = SwipeCallback(this).also { ItemTouchHelper(it).attachToRecyclerView(recyclerView) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder<T, RowLayout> {
        // A plain row is used only when there is no back layout inflater and createBackground is
        // false; the row binding is then both the holder's root and its front binding.
        return if (backLayoutBindingInflater == null && !createBackground) {
            val binding = bindingInflater.invoke(LayoutInflater.from(parent.context), parent, false)
            CommonViewHolder(binding, binding, backLayoutBinding = null, onItemClickListener = onItemClickListener)
        } else {
            val containerBinding = ContainerLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The row is inflated against the front container without attaching, so it gets that
            // container's layout params; it is added by hand below.
            val frontLayoutBinding =
                bindingInflater.invoke(
                    LayoutInflater.from(parent.context),
                    containerBinding.frontContainer,
                    false
                )
            val backLayoutBinding =
                backLayoutBindingInflater?.invoke(
                    LayoutInflater.from(parent.context),
                    containerBinding.backContainer,
                    false
                )
            // With createBackground true but no back inflater, the back binding is null and the
            // back container stays empty.
            backLayoutBinding?.run {
                containerBinding.backContainer.addView(this.root)
            }
            containerBinding.frontContainer.addView(frontLayoutBinding.root)
            // The container binding is the holder's root, and the front binding is what rows bind
            // to.
            CommonViewHolder(
                containerBinding,
                frontLayoutBinding,
                backLayoutBinding = backLayoutBinding,
                onItemClickListener = onItemClickListener
            )
        }
    }
}
