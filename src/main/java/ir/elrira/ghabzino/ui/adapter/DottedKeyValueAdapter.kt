/*
 * Shows each KeyValue item as a dotted key/value row, setting the key and value text and
 * optionally a copy-on-click action, a value drawable, an SVG icon, a text color and a custom
 * value-click callback. The base CommonAdapter creates the rows through bindingInflater, and
 * onBindViewHolder fills them from the item at the bound position in itemsToView.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import helper.ColorResolver
import helper.ImageHelper
import helper.TextStyleHelper
import helper.ToastHelper
import ir.elrira.ghabzino.databinding.RowKeyValueDottedBinding
import ir.elrira.ghabzino.model.applogic.utils.KeyValue
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.LinkHelper
import ir.elrira.whygoogle.helper.ViewHelper

class DottedKeyValueAdapter(items: MutableList<KeyValue>) :
    CommonAdapter<KeyValue, RowKeyValueDottedBinding>(items) {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowKeyValueDottedBinding = RowKeyValueDottedBinding::inflate

    override fun onBindViewHolder(
        holder: CommonViewHolder<KeyValue, RowKeyValueDottedBinding>,
        position: Int,
    ) {
        super.onBindViewHolder(holder, position)
        val item = itemsToView[position]
        with(holder.mainView) {
            keyTv.text = item.key
            valueTv.text = item.value
            // The else branch clears the listener because rows are reused, so a row that cannot be
            // copied would otherwise keep the copy action from an earlier row.
            if (item.canCopy)
                valueTv.setOnClickListener {
                    item.value?.let { value -> LinkHelper.copy(value, holder.itemView.context) }
                    ToastHelper.showToast(
                        holder.itemView.context,
                        "${item.key} در حافظه کپی شد."
                    )
                }
            else
                valueTv.setOnClickListener(null)
            item.icon?.let { ico -> TextStyleHelper.setDrawable(valueTv, ico) }
            item.stringIcon?.let { ico ->
                ImageHelper.loadSvg(iconIv, ico)
                ViewHelper.show(iconIv)
            }
            item.textColor?.let { color -> valueTv.setTextColor(ColorResolver.resolveColor(holder, color)) }
            // This runs after the copy branch, so when onValueClicked is set it replaces the copy
            // listener. A null value is passed to the callback as an empty string.
            item.onValueClicked?.let { callback -> valueTv.setOnClickListener { callback.invoke(item.value.orEmpty()) } }
        }
    }
}
