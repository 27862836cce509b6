/*
 * Shows third-party insurance entries as expandable rows, reusing the technical inspection row
 * layout. Each InsuranceItem's title goes into titleTv and its extraInfo pairs go into the nested
 * detailRv list. It keeps the same expansion setup as the inspection adapter. It passes a null
 * click callback to the base class, so no tap handler is attached here.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowTechnicalInspectionBinding
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.adapter.ExpandableItemAdapter
import ir.elrira.whygoogle.helper.setupRecyclerView

class ThirdPartyInsuranceAdapter(items: List<InsuranceItem>) :
    ExpandableItemAdapter<InsuranceItem, RowTechnicalInspectionBinding>(items, null) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowTechnicalInspectionBinding =
        RowTechnicalInspectionBinding::inflate

    init {
        // Starts with no row marked as expanded, since NO_POSITION matches no index.
        lastExpandedPosition = RecyclerView.NO_POSITION
    }

    override val expandedLayoutId = R.id.detailRv

    override fun onBindViewHolder(holder: CommonViewHolder<InsuranceItem, RowTechnicalInspectionBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.mainView.titleTv.text = itemsToView[position].title
        holder.mainView.detailRv.setupRecyclerView()
        // Each bind replaces the nested adapter with a new one over a fresh copy of extraInfo, so
        // recycled rows never keep an earlier item's details.
        holder.mainView.detailRv.adapter = KeyValueAdapter(itemsToView[position].extraInfo.toMutableList(), true)
    }

}
