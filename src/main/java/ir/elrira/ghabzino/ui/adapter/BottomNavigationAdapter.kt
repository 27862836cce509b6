/*
 * Renders bottom navigation entries as a row of tabs. The entry whose position equals
 * lastSelectedPosition gets the primary color and its selected icon. Every other entry gets gray,
 * its unselected icon and a gone() call on its title. Selection lives only in this adapter's
 * field, so the owner must call setSelectedItemPosition whenever the tab changes. Clicks reach the
 * listener handed to CommonAdapter.
 */
package ir.elrira.ghabzino.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import extensions.resolveColor
import extensions.selectedStyle
import extensions.setTint
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowBottomNavigationBinding
import ir.elrira.ghabzino.model.applogic.home.BottomNavigationItem
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.gone

class BottomNavigationAdapter(
    items: List<BottomNavigationItem>,
    onItemClickListener: (BottomNavigationItem?, Int, Int) -> Unit
) :
    CommonAdapter<BottomNavigationItem, RowBottomNavigationBinding>(items, onItemClickListener) {

    /**
     * This is read after the base constructor has run, so with five items the last tab (index 4)
     * starts selected; an empty list gives -1, which matches no row.
     */
    var lastSelectedPosition = itemCount - 1

    /** The older screens' form: the context is not needed. */
    constructor(context: Context, items: List<BottomNavigationItem>, onItemClickListener: (BottomNavigationItem?, Int, Int) -> Unit) :
        this(items, onItemClickListener)

    fun setSelectedItemPosition(position: Int) {
        lastSelectedPosition = position
        // Rebinds every row, because both the previously selected row and the newly selected row
        // change appearance.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: CommonViewHolder<BottomNavigationItem, RowBottomNavigationBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)

        val item = itemsToView[position] as BottomNavigationItem

        holder.accessViews {

            titleTv.text = item.title

            if (lastSelectedPosition == position) {
                titleTv.setTextColor(holder.resolveColor(R.color.color_primary))
                titleIv.setTint(R.color.color_primary)
                titleIv.setImageResource(item.selectedIcon)
                titleTv.selectedStyle(containerLl)
            } else {
                titleTv.setTextColor(holder.resolveColor(R.color.gray2))
                titleIv.setTint(R.color.gray2)
                titleIv.setImageResource(item.unSelectedIcon)
                titleTv.gone()
            }

        }

    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowBottomNavigationBinding
        get() = RowBottomNavigationBinding::inflate
}
