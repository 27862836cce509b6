/*
 * Lists history filter names as spinner rows. The click listener is handed unchanged to
 * CommonAdapter, and this class only writes the text.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.databinding.RowSpinnerHistoryFilterBinding
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

class HistoryFiltersAdapter(items: List<String>, onItemClickListener: (t: String?, id: Int, position: Int) -> Unit)
    : CommonAdapter<String, RowSpinnerHistoryFilterBinding>(items, onItemClickListener) {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowSpinnerHistoryFilterBinding get() {
        return RowSpinnerHistoryFilterBinding::inflate
    }

    override fun onBindViewHolder(holder: CommonViewHolder<String, RowSpinnerHistoryFilterBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Each row displays the filter string as given, so the caller controls its order and
        // wording.
        holder.mainView.filterTv.text = itemsToView[position]
    }
}
