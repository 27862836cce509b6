/*
 * Binds each ActiveSession to a session row showing a title, IP address, login time and an
 * app-type icon. When the row's image view is tapped, it forwards the session ID as a string to
 * the supplied callback.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.RowSessionsItemBinding
import extensions.tintImageView
import ir.elrira.ghabzino.model.api.menu.ActiveSession
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

class SessionsAdapter(
    items: List<ActiveSession>,
    private val onDeleteSessionItemClicked: (String) -> Unit
) : CommonAdapter<ActiveSession, RowSessionsItemBinding>(items, null) {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowSessionsItemBinding
        get() = RowSessionsItemBinding::inflate

    override fun onBindViewHolder(
        holder: CommonViewHolder<ActiveSession, RowSessionsItemBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        itemsToView[position].let { item ->
            holder.mainView.apply {
                // The session's own Name is shown unless it is empty or equals the fixed
                // placeholder string. Otherwise a title is built from the app type and user agent,
                // so "Web" and "Chrome" give "Web - Chrome".
                textViewBillManagerActivityHeader.text =
                    if (item.Name.isNotEmpty() && item.Name != "بدون نام") {
                        item.Name
                    } else {
                        item.ApplicationTypeShowName + " - " + item.UserAgent
                    }
                textViewBillManagerActivityBillID.text = item.IpAddress
                textViewBillManagerActivityCreationDate.text = item.LoginDateTime
                iconIv.tintImageView(item.ApplicationTypeIcon)
                // A new listener is set on each bind and replaces the one left from the item this
                // recycled view showed before, so a tap reports the current item's ID.
                imageViewBillManagerActivityEdit.setOnClickListener {
                    onDeleteSessionItemClicked(item.ID.toString())
                }

            }

        }
    }
}
