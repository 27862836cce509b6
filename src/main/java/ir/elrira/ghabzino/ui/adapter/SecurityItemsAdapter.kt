/*
 * Shows a list of security settings, each row with an icon, a title and one trailing control
 * chosen by the item's type: a switch, a forward arrow or a text. Each item's value lives in
 * typeValue, and updateValue changes it and rebinds the whole list. The value is read back with
 * safe casts, so a missing or wrong-typed value shows as an unchecked switch or blank text. Row
 * taps reach the item's own onClickListener only when the item is enabled.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.MotionEvent
import android.view.ViewGroup
import databinding.SecurityItemBinding
import helper.LayoutStateHelper
import helper.ViewStateHelper
import helper.ViewTintHelper
import ir.elrira.ghabzino.model.applogic.menu.SecurityItemModel
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.show

class SecurityItemsAdapter(items: MutableList<SecurityItemModel>) :
    CommonAdapter<SecurityItemModel, SecurityItemBinding>(items, null) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SecurityItemBinding = SecurityItemBinding::inflate

    fun updateItems(newItems: MutableList<SecurityItemModel>) {
        items = newItems
        itemsToView = items
        notifyDataSetChanged()
    }

    fun updateValue(type: SecurityItemModel.Type, value: Any?) {
        // Only the first item of that type in items is changed. When no item has the type, nothing
        // changes but the list is still rebound.
        items.find { it.type == type }?.typeValue = value
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: CommonViewHolder<SecurityItemModel, SecurityItemBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        val securityItem: SecurityItemModel = itemsToView[position]
        with(holder.mainView) {
            this.iconIv.setImageResource(securityItem.icon)
            securityItem.iconTint?.toInt()?.let { ViewTintHelper.tint(this.iconIv, it) }
            this.titleTv.text = securityItem.title
            // All three controls are hidden first because a recycled holder may still show the
            // previous item's control; only the matching one is shown again.
            this.optionSwitchCompat.visibility = View.GONE
            this.optionForwardIv.visibility = View.GONE
            this.optionTextTv.visibility = View.GONE
            when (securityItem.type) {
                SecurityItemModel.Type.SWITCH -> {

                    // Touches on the switch are handed to the row so its click listener decides
                    this.optionSwitchCompat.setOnTouchListener { _, motionEvent ->
                        if (motionEvent.action == MotionEvent.ACTION_UP)
                            this.root.performClick()
                        // Returning true consumes every touch, so the switch never toggles itself.
                        // Its checked state changes only when typeValue changes and the row is
                        // rebound.
                        return@setOnTouchListener true
                    }

                    this.optionSwitchCompat.show()
                    // A null or non-Boolean value shows as unchecked.
                    this.optionSwitchCompat.isChecked = (securityItem.typeValue as? Boolean) ?: false
                    ViewStateHelper.applyEnabled(this.optionSwitchCompat, securityItem.isEnable)
                }
                SecurityItemModel.Type.FORWARD -> {
                    this.optionForwardIv.show()
                }
                SecurityItemModel.Type.TEXT -> {
                    this.optionTextTv.show()
                    this.optionTextTv.text =(securityItem.typeValue as? String)
                }
                else -> {

                }
            }

            // Disabled items get no click listener set here.
            if(securityItem.isEnable){
                this.root.setOnClickListener {
                    securityItem.onClickListener.invoke()
                }

            }

            LayoutStateHelper.applyEnabled(this.root, securityItem.isEnable)
        }
    }
}
