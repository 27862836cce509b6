package unnamed

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ir.elrira.ghabzino.databinding.RowFreewayTollInquiryTypeBinding
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

/**
 * Rows to choose one from: each shows its key as the title (bold when isBold), its value as the
 * description and its tag, when it has one, as a badge. The row whose key was last passed to
 * changeSelectedItem (at first the first row) is checked; a tap on a row goes to the listener.
 */
class SummaryItemAdapter(
    items: List<SummaryItem>,
    onItemClickListener: ((SummaryItem?, Int, Int) -> Unit)?
) : CommonAdapter<SummaryItem, RowFreewayTollInquiryTypeBinding>(items, onItemClickListener) {

    private var selectedKey: String = items.firstOrNull()?.key.orEmpty()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowFreewayTollInquiryTypeBinding
        get() = RowFreewayTollInquiryTypeBinding::inflate

    override fun onBindViewHolder(holder: CommonViewHolder<SummaryItem, RowFreewayTollInquiryTypeBinding>, position: Int) {
        val item = holder.item ?: return
        holder.accessViews {
            titleTv.text = item.key
            titleTv.setTypeface(null, if (item.isBold) Typeface.BOLD else Typeface.NORMAL)
            descriptionTv.text = item.value
            tagTv.text = item.tag
            tagTv.visibility = if (item.tag == null) View.GONE else View.VISIBLE
            radioBtn.isChecked = item.key == selectedKey
        }
        holder.registerClickListener(holder.mainView.root)
    }

    /** Checks the row with this key, unchecking the others. */
    fun changeSelectedItem(key: String) {
        selectedKey = key
        notifyDataSetChanged()
    }
}
