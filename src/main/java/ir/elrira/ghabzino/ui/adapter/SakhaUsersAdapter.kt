/*
 * Lists stored user entries, showing each entry's userName and password with a favorite pin and a
 * delete button. Both buttons work on the list held by LockManager rather than on the adapter's
 * own lists: they load it, change it, save it back, and then updateItems reloads the adapter from
 * storage. So LockManager's stored list is what the rows show after any pin or delete tap.
 */
package ir.elrira.ghabzino.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowInquiryHistoryBinding
import ir.elrira.ghabzino.model.sakha.SakhaUserModel
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.applyTextStyle
import manager.LockManager

class SakhaUsersAdapter(
    items: MutableList<SakhaUserModel>,
    onItemClickListener: ((SakhaUserModel?, position: Int, action: Int) -> Unit)?
) : CommonAdapter<SakhaUserModel, RowInquiryHistoryBinding>(items, onItemClickListener){


    private fun updateItems(context: Context){
        // items and itemsToView are each filled by their own loadItems call before the whole list
        // is redrawn.
        items = LockManager.loadItems()
        itemsToView = LockManager.loadItems()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: CommonViewHolder<SakhaUserModel, RowInquiryHistoryBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        // The row layout is shared with another screen, so the trailing icon is swapped to a
        // delete icon here.
        holder.mainView.moreIv.setImageResource(R.drawable.ic_baseline_delete_24)
        holder.mainView.inquiryHistoryTitleTv.text = itemsToView[position].userName
        holder.mainView.inquiryHistoryValueTv.text = itemsToView[position].password
        holder.mainView.inquiryHistoryValueTv.applyTextStyle()

        // Favorites get the accent oval background and all other entries get the light grey one.
        holder.mainView.pinIv.setBackgroundResource(
            if (itemsToView[position].isFavorite) R.drawable.back_oval_color_accent else R.drawable.back_oval_light_grey)


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder<SakhaUserModel, RowInquiryHistoryBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        holder.registerClickListener(holder.mainView.pinIv, {
             // The entry is found by equality with holder.item, and the `!!` requires such an
             // entry to be stored. sortedByDescending is stable, so favorites come first and keep
             // their order. For example, with [A, B*, C], unpinning B gives [A, B, C], while
             // pinning C gives [C*, A, B].
             LockManager.loadItems().let{ itemsSaved ->
                  itemsSaved.find { it == holder.item }?.isFavorite =  itemsSaved.find { it == holder.item }?.isFavorite!!.not()
                  // BEPAarim To dar list ha ghablan hast
                    itemsSaved.sortedByDescending {
                        it.isFavorite
                    }.let {


                        LockManager.saveItems(ArrayList(it))
                    }
             }
             updateItems(holder.itemView.context)
        })

        holder.registerClickListener(holder.mainView.moreIv, {
            // Removes the first stored entry equal to holder.item; if none matches, the list is
            // saved back unchanged.
            LockManager.loadItems().let{ items ->
                items.remove(holder.item)
                LockManager.saveItems( items)
            }
            updateItems(holder.itemView.context)
        })
        return holder;
    }


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowInquiryHistoryBinding get() {
        return RowInquiryHistoryBinding::inflate
    }
}
