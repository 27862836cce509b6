package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

/**
 * The multi-select sheet's rows: a check box per item with its show name, checked while the item
 * is selected. A tap flips the item's selection and hands the item to onItemToggled.
 */
class CheckBoxAdapter(
    items: List<MenuItem2>,
    private val onItemToggled: (MenuItem2?) -> Unit
) : CommonAdapter<MenuItem2, CheckBoxItemBinding>(items) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CheckBoxItemBinding
        get() = CheckBoxItemBinding::inflate

    override fun onBindViewHolder(holder: CommonViewHolder<MenuItem2, CheckBoxItemBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = itemsToView[position]
        holder.mainView.checkBox.apply {
            setOnCheckedChangeListener(null)
            text = item.showName
            isChecked = item.selected
            setOnCheckedChangeListener { _, checked ->
                item.selected = checked
                onItemToggled(item)
            }
        }
    }

    fun updateItems(items: List<MenuItem2>) {
        this.items = items
        itemsToView = items
    }

    fun notifyChanged() = notifyDataSetChanged()
}
