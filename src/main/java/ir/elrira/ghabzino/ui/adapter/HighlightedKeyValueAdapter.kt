/*
 * Renders KeyValue pairs as rows whose background alternates by position parity. The two colors
 * default to the even and odd row resources, and a caller can override them for each instance.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import helper.isEven
import helper.setRowBackground
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowKeyValueBinding
import ir.elrira.ghabzino.model.applogic.utils.KeyValue
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

class HighlightedKeyValueAdapter(items: List<KeyValue>, private val evenColor: Int = R.color.row_key_value_back_even_position,
                                 private val oddColor: Int = R.color.row_key_value_back_odd_position) :
        CommonAdapter<KeyValue, RowKeyValueBinding>(items) {

    /**
     * Gives the base adapter the generated inflate function of the row layout, which it uses to
     * create each row's binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowKeyValueBinding get() {
        return RowKeyValueBinding::inflate
    }

    override fun onBindViewHolder(holder: CommonViewHolder<KeyValue, RowKeyValueBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = itemsToView[position]
        with(holder.mainView) {
            keyTv.text = item.key
            valueTv.text = item.value
            // Parity comes from the adapter position, so the stripes follow list order. Position 0
            // is even and gets evenColor, position 1 gets oddColor, and so on.
            keyValueLl.setRowBackground(position.isEven(), evenColor, oddColor)
        }
    }
}
