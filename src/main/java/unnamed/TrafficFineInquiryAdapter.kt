package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

/**
 * The traffic fines inquiry kinds as radio rows: the kind's title, its badge when it has one and
 * its info lines, with the radio checked while the kind is selected. A tap on the row or its radio
 * goes to onItemClickListener with the row's kind and position.
 */
class TrafficFineInquiryAdapter(
    items: List<TrafficFineInquiryType>,
    onItemClickListener: (TrafficFineInquiryType?, Int, Int) -> Unit
) : CommonAdapter<TrafficFineInquiryType, RowTrafficFileInquiryTypeBinding>(items, onItemClickListener) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowTrafficFileInquiryTypeBinding
        get() = RowTrafficFileInquiryTypeBinding::inflate

    override fun onBindViewHolder(holder: CommonViewHolder<TrafficFineInquiryType, RowTrafficFileInquiryTypeBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = itemsToView[position]
        with(holder.mainView) {
            keyTv.text = item.title
            radioBtn.isChecked = item.isSelected
            badgeTv.isVisible = item.badge != null
            badgeTv.text = item.badge
            infoRv.initLayoutManager()
            infoRv.adapter = InfoLineAdapter(item.infoItems)
            holder.registerClickListener(rootRl)
            holder.registerClickListener(radioBtn)
        }
    }

    /** One text row per info line of a kind. */
    private class InfoLineAdapter(lines: List<String>) : CommonAdapter<String, RowViolationTypeInfoItemBinding>(lines) {
        override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowViolationTypeInfoItemBinding
            get() = RowViolationTypeInfoItemBinding::inflate

        override fun onBindViewHolder(holder: CommonViewHolder<String, RowViolationTypeInfoItemBinding>, position: Int) {
            super.onBindViewHolder(holder, position)
            holder.mainView.textTv.text = itemsToView[position]
        }
    }
}
