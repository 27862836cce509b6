/*
 * Shows key/value lines of a top-up factor, each with an optional icon taken from a resource id or
 * a URL string and an optional value colour. Each bind resets the icon and the value colour, so a
 * recycled row does not keep the previous item's settings.
 */
package ir.elrira.ghabzino.ui.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import extensions.loadImage as setImageUrl
import ir.elrira.ghabzino.databinding.RowTopUpFactorBinding
import ir.elrira.ghabzino.model.constant.KeyValue
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.changeVisibility

class FactorAdapter(items: MutableList<KeyValue>) :
    CommonAdapter<KeyValue, RowTopUpFactorBinding>(items, null) {

    /**
     * Taken from the first bound row before any override is applied, then shared by all holders to
     * restore rows whose item sets no colour.
     */
    private var defaultValueColors: ColorStateList? = null

    override fun onBindViewHolder(
        holder: CommonViewHolder<KeyValue, RowTopUpFactorBinding>,
        position: Int,
    ) {
        super.onBindViewHolder(holder, position)
        holder.mainView.keyTv.text = itemsToView[position].Key
        holder.mainView.valueTv.text = itemsToView[position].Value

        // The icon shows if the id is non-zero or a URL string exists, e.g. icon 0 with stringIcon
        // null hides it.
        holder.mainView.iconIv.changeVisibility(itemsToView[position].icon != 0 || itemsToView[position].stringIcon != null)
        // Set on every bind, even when the id is 0, and replaced by the URL load on the next line
        // when a string icon exists.
        holder.mainView.iconIv.setImageResource(itemsToView[position].icon)
        itemsToView[position].stringIcon?.let { holder.mainView.iconIv.setImageUrl(it) }

        // A textColor of 0 means no override, so the layout's value colour is used.
        if (defaultValueColors == null) defaultValueColors = holder.mainView.valueTv.textColors
        if (itemsToView[position].textColor != 0) {
            // textColor is a colour resource id, resolved through the row's context into an actual
            // colour.
            holder.mainView.valueTv.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context, itemsToView[position].textColor) )
        } else defaultValueColors?.let { holder.mainView.valueTv.setTextColor(it) }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowTopUpFactorBinding
        get() = RowTopUpFactorBinding::inflate
}
