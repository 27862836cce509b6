/*
 * Shows question-and-answer rows in an expandable list with a text filter that narrows which rows
 * appear. The full list stays in items, while binding and filtering write to or read from
 * itemsToView, so a search never loses rows. The base class is given detailLl as the part to
 * expand. This adapter only swaps the arrow icon when a row opens or closes.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowSupportBinding
import ir.elrira.ghabzino.model.applogic.menu.SupportItem
import ir.elrira.whygoogle.adapter.CommonViewHolder

class SupportAdapter(
    items: List<SupportItem>
) : MyExpandableItemAdapter<SupportItem, RowSupportBinding>(items, onItemClickListener = null) {

    override val hasRightIndicator: Boolean
        get() = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowSupportBinding
        get() = RowSupportBinding::inflate

    override val expandedLayoutId: Int
        get() = R.id.detailLl

    override fun onBindViewHolder(
        holder: CommonViewHolder<SupportItem, RowSupportBinding>, i: Int
    ) {
        // Base binding runs first. The index i points into itemsToView, the filtered list, not
        // into items.
        super.onBindViewHolder(holder, i)

        val supportItem = itemsToView[i]
        with(holder.mainView) {
            questionTv.text = supportItem.question
            answerTv.text = supportItem.answer
        }
    }

    override fun changeExpandAndCollapseStatus(
        holder: CommonViewHolder<SupportItem, RowSupportBinding>,
        needToExpand: Boolean
    ) {
        super.changeExpandAndCollapseStatus(holder, needToExpand)
        // The icon follows the same flag the base call just received: an up arrow for an expanded
        // row and a down arrow for a collapsed one.
        holder.mainView.arrowIv.setImageResource(if (needToExpand) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
    }

    /**
     * The match is a case-sensitive substring test on the question or the answer. An empty
     * searchString matches every item, so clearing the search restores the full list.
     */
    fun filter(searchString: String) {
        val filteredList = ArrayList<SupportItem>()

        items.forEach {
            if (it.question.contains(searchString) || it.answer.contains(searchString)) {
                filteredList.add(it)
            }
        }

        // Filtering always starts from items, never from the previous itemsToView, so widening a
        // search brings rows back.
        itemsToView = filteredList
        notifyDataSetChanged()
    }
}
