/*
 * Lists bill types, one row each, showing only the type's display name. Inflation, item storage
 * and click dispatch come from CommonAdapter, which receives the items and the optional click
 * listener from the constructor.
 */
package ir.elrira.ghabzino.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.databinding.RowBillTypesBinding
import ir.elrira.ghabzino.model.api.BillsType
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

class BillTypesAdapter(
    private val context: Context,
    items: List<BillsType>,
    onItemClickListener: ((item: BillsType?, pos: Int, actionId: Int) -> Unit)?
) : CommonAdapter<BillsType, RowBillTypesBinding>(items, onItemClickListener) {

    override val bindingInflater: (
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> RowBillTypesBinding get() = RowBillTypesBinding::inflate

    override fun onBindViewHolder(
        holder: CommonViewHolder<BillsType, RowBillTypesBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        // Only the display name is bound; taps are reported through the listener handed to
        // CommonAdapter.
        holder.mainView.billTypeTv.text = itemsToView[position].BillTypeShowName
    }
}
