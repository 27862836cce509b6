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
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> RowSessionsItemBinding {
        return RowSessionsItemBinding::inflate
    }

    override fun onBindViewHolder(
        holder: CommonViewHolder<ActiveSession, RowSessionsItemBinding>,
        position: Int
    ) {
        // Keeps the base binding before the row views are filled.
        super.onBindViewHolder(holder, position)
        itemsToView[position].let { item ->
            holder.mainView.apply {
                // The placeholder name is treated as no name and replaced by the application type
                // and user agent, joined with " - ".
                textViewBillManagerActivityHeader.text =
                    if (item.name.isNotEmpty() && item.name != "بدون نام") {
                        item.name
                    } else {
                        item.applicationTypeShowName + " - " + item.userAgent
                    }
                textViewBillManagerActivityBillID.text = item.ipAddress
                textViewBillManagerActivityCreationDate.text = item.loginDateTime
                iconIv.tintImageView(item.applicationTypeIcon)
                // Set again on every bind so the click deletes the session now shown in this row,
                // identified by its ID.
                imageViewBillManagerActivityEdit.setOnClickListener {
                    onDeleteSessionItemClicked(item.ID)
                }

            }

        }
    }
}
