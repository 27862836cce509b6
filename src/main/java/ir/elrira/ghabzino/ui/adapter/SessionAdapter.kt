/*
 * Binds each ActiveSession into a RowSessionBinding row by copying its name, application type
 * label and icon, IP address, login time and user agent onto the row's views. The base
 * CommonAdapter receives the items and the click callback and inflates rows through
 * bindingInflater. This class only fills in the row in onBindViewHolder.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import extensions.loadImage
import ir.elrira.ghabzino.databinding.RowSessionBinding
import unnamed.ActiveSession
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

class SessionAdapter(
    items: List<ActiveSession>,
    onItemClickListener: ((ActiveSession?, Int, Int) -> Unit)?,
) : CommonAdapter<ActiveSession, RowSessionBinding>(items, onItemClickListener) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowSessionBinding =
        RowSessionBinding::inflate


    override fun onBindViewHolder(holder: CommonViewHolder<ActiveSession, RowSessionBinding>, position: Int) {
        // The base binding runs first, so the fields below are written on top of whatever it sets
        // up.
        super.onBindViewHolder(holder, position)
        holder.mainView.apply {
            nameTv.text = itemsToView[position].Name
            sessionIv.loadImage(itemsToView[position].ApplicationTypeIcon)
            applicationTypeTv.text = itemsToView[position].ApplicationTypeShowName
            ipAddressTv.text = itemsToView[position].IpAddress
            // LoginDateTime is shown exactly as it arrives, with no date formatting here.
            loginDateTimeTv.text = itemsToView[position].LoginDateTime
            userAgentTv.text = itemsToView[position].UserAgent
        }
    }
}
