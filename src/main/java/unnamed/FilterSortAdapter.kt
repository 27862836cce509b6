/*
 * Adapter that binds a list of MenuItem2 chips, one of them named "Sort", and restyles each chip
 * from its selected flag. selectSortOption, selectFilter and updateBadge change entries of items
 * in place and then notify the adapter, so bindItem redraws them. The RecyclerView captured on
 * attach is the only source of a context and of scrolling.
 */
package unnamed

import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class FilterSortAdapter(
    list: List<MenuItem2>,
    callback: ((Any?, Any?, Any?) -> Any?)?,
    mode: Int
) : BaseItemAdapter<MenuItem2>(list, callback, mode) {

    /** The chips, the Sort chip among them. */
    private val filters: List<MenuItem2> get() = items

    /** The list this adapter is attached to. */
    private var view: RecyclerView? = null

    /** The chip title's start margin as inflated from the layout. */
    private var defaultMarginStart: Int? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so selectSortOption can reach a context and selectFilter can post a scroll; until
        // this runs both see null.
        view = recyclerView
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> FilterItemBinding =
        { inflater, parent, attach -> FilterItemBinding.inflate(inflater, parent, attach) }

    override fun bindItem(holder: RecyclerViewHolder, position: Int) {
        val itemView = holder.itemView
        super.bindItem(holder, position)
        val item = displayItems[position] as MenuItem2
        val binding = holder.binding as FilterItemBinding

        val tvFilterName: AppCompatTextView = binding.titleView
        val tvBadge: AppCompatTextView = binding.badgeView
        // A chip's tap hands its caller the item, its position and 0, as the list rows do.
        itemView.setOnClickListener { bindingInflater?.invoke(item, holder.bindingAdapterPosition, 0) }

        tvFilterName.apply {
            text = item.showName
            // Selected chips get the primary color, the Text8Bold style and the stroke_2
            // background; unselected ones get gray4, Text4Medium and the stroke_1 background.
            setTextColor(ContextCompat.getColor(itemView.context, if (item.selected) ColorResources.color_primary else ColorResources.gray4))
            ResultUtils.applyTextAppearance(this@apply, itemView.context, if (item.selected) StyleIds.Text8Bold else StyleIds.Text4Medium)
            val background = if (item.selected) DrawableResources.background_stroke_2_radius24 else DrawableResources.background_stroke_1_radius24
            setBackground(itemView.context.getDrawable(background))
            item.icon?.let { resId ->
                ResultUtils.setStartIcon(this@apply, resId.toInt())
                ResultUtils.setIconTint(this@apply, if (item.selected) ColorResources.color_primary else ColorResources.gray4)
            }
            item.endIcon?.let { resId ->
                ResultUtils.setEndIcon(this@apply, resId.toInt())
                ResultUtils.setIconTint(this@apply, if (item.selected) ColorResources.color_primary else ColorResources.gray4)
            }
            // Recorded on the very first bind, before any position-0 override below, so it keeps
            // the margin the layout was inflated with.
            if (defaultMarginStart == null) {
                defaultMarginStart = (tvFilterName.layoutParams as? ConstraintLayout.LayoutParams)?.marginStart
            }
            // The first chip is indented by margin_16, and every other position restores the
            // recorded default, because a recycled view last bound at position 0 would otherwise
            // keep that margin.
            if (position == 0) {

                val params = tvFilterName.layoutParams
                // Throws a NullPointerException when the view has no layout params
                val constraintLayoutParams = params as ConstraintLayout.LayoutParams

                constraintLayoutParams.marginStart = itemView.resources.getDimensionPixelSize(DimenResources.margin_16);

                tvFilterName.setLayoutParams(constraintLayoutParams);
            } else {
                val lp = tvFilterName.layoutParams as? ConstraintLayout.LayoutParams
                val margin = defaultMarginStart
                if (lp != null && margin != null && lp.marginStart != margin) {
                    lp.marginStart = margin
                    tvFilterName.layoutParams = lp
                }
            }

        }




        // A badge count such as 3 shows as "3", and 0 shows as "0"; a null badge hides the view
        // with GONE so it takes no space.
        item.badge?.let { badge ->
            tvBadge.text = badge.toInt().toString()
            tvBadge.visibility = View.VISIBLE
        } ?: run {
            tvBadge.visibility = View.GONE
        }
    }

    /**
     * A non-null label selects the Sort chip and shows that label; null deselects it and restores
     * the sort title from resources, or the built-in Persian title when no RecyclerView is
     * attached.
     */
    fun selectSortOption(sortLabel: String?) {

        val sortFilter = filters.find { it.name == "Sort" }
        sortFilter?.apply {
            // selected را بر اساس وجود مقدار sortLabel تنظیم می‌کنیم
            selected = sortLabel != null


            val context = view?.context
            showName = sortLabel ?: context?.getString(StringIds.sort) ?: "مرتب\u200cسازی"
        }

        // Refresh the item at position 0
        notifyItemChanged(0)
    }
    /**
     * Single choice across the non-Sort chips: all are cleared, Sort keeps its state, then the
     * chip whose name matches is selected. A null or unknown name leaves every non-Sort chip
     * unselected and skips the scroll.
     */
    fun selectFilter(filterName: String?) {

        filters.forEach {
            // Only an already selected "Sort" item keeps its selection
            it.selected = if (it.name == "Sort") {
                it.selected
            } else {
                false
            }
        }

        filters.find { it.name == filterName }?.apply {
            selected = true
        }

        notifyDataSetChanged()

        val selectedIndex = filters.indexOfFirst { it.name == filterName }
        if (selectedIndex != -1) {
            // Posting runs the task on the view's message queue, after the notifyDataSetChanged call above
            // has returned.
            view?.post { view?.smoothScrollToPosition(selectedIndex) }
        }
    }


    /**
     * Sets the badge, or clears it with null, on the first chip with that name and rebinds only
     * that position; an unknown name changes nothing.
     */
    fun updateBadge(filterName: String, count: Int?) {
        val entry = filters.withIndex().find { it.value.name == filterName }
        if (entry != null) {
            entry.value.badge = count
            notifyItemChanged(entry.index)
        }
    }

}
