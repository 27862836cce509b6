package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import extension.load
import ir.elrira.ghabzino.databinding.RowSessionBinding
import ir.elrira.ghabzino.model.api.ActiveSession
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

/**
 * Binds one row per active session; the click listener may be null.
 */
class SessionAdapter(
    items: List<ActiveSession>,
    onItemClickListener: ((ActiveSession, Int, Int) -> Unit)?,
) : CommonAdapter<ActiveSession, RowSessionBinding>(items, onItemClickListener) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowSessionBinding =
        RowSessionBinding::inflate


    override fun onBindViewHolder(holder: CommonViewHolder<ActiveSession, RowSessionBinding>, position: Int) {
        // The base binding runs first, then every field below is read from itemsToView at the same
        // position.
        super.onBindViewHolder(holder, position)
        holder.mainView.apply {
            nameTv.text = itemsToView[position].name
            // The session's icon is loaded into sessionIv.
            sessionIv.load(itemsToView[position].applicationTypeIcon)
            applicationTypeTv.text = itemsToView[position].applicationTypeShowName
            ipAddressTv.text = itemsToView[position].ipAddress
            loginDateTimeTv.text = itemsToView[position].loginDateTime
            userAgentTv.text = itemsToView[position].userAgent
        }
    }
}
