/*
 * Lists grouped technical inspection details as expandable rows. Each GroupedExtraInfo becomes a
 * title line plus a nested detailRv that holds its key-value pairs. ExpandableItemAdapter gets the
 * items, the click callback, the starting expanded position and the id of the view it treats as
 * the expandable part. onBindViewHolder then fills in the title and builds the nested list.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowTechnicalInspectionBinding
import ir.elrira.ghabzino.model.api.TechnicalExaminationCertificateInquiry
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.adapter.ExpandableItemAdapter
import ir.elrira.whygoogle.helper.setupRecyclerView

class TechnicalInspectionAdapter(
    items: List<TechnicalExaminationCertificateInquiry.GroupedExtraInfo>,
    onItemClickListener: ((TechnicalExaminationCertificateInquiry.GroupedExtraInfo?, Int, Int) -> Unit)?,
) :
    ExpandableItemAdapter<TechnicalExaminationCertificateInquiry.GroupedExtraInfo, RowTechnicalInspectionBinding>(
        items,
        onItemClickListener
    ) {


    /* * * * * * View Objects * * * * * */

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowTechnicalInspectionBinding =
        RowTechnicalInspectionBinding::inflate


    /* * * * * * Init * * * * * */

    init {
        // NO_POSITION is -1, which no adapter position can equal, so at the start the stored
        // expanded position points at no row.
        lastExpandedPosition = RecyclerView.NO_POSITION
    }

    /**
     * Points the base class at the nested detail list as the view tied to expansion.
     */
    override val expandedLayoutId = R.id.detailRv


    /* * * * * * Actions * * * * * */

    override fun onBindViewHolder(
        holder: CommonViewHolder<TechnicalExaminationCertificateInquiry.GroupedExtraInfo, RowTechnicalInspectionBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)

        // Key and value are joined with no separator, so any space or colon must already be inside
        // titleKey or titleValue.
        holder.mainView.titleTv.text = itemsToView[position].titleKey + itemsToView[position].titleValue

        holder.mainView.detailRv.setupRecyclerView()
        // A new KeyValueAdapter is made on every bind from a fresh mutable copy of extraInfo, so
        // the nested adapter does not hold the item's own list.
        holder.mainView.detailRv.adapter = KeyValueAdapter(
            itemsToView[position].extraInfo.toMutableList(),
            true
        )
    }

}
