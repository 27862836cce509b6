/*
 * Lists push notification messages with title, body and send time, and styles each row by its seen
 * flag. Seen rows get lighter text styles, gray body and date colors, and a visible status icon.
 * Unseen rows get bold styles, black text and a hidden icon. displayedItems reads or replaces
 * itemsToView without any redraw, so a caller setting it must notify the adapter itself.
 * replaceWith swaps both lists and redraws everything.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.pushsdk.model.api.NotificationObject
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.show
import va.MessageItemBinding
import wa.applyStyle
import wa.toColor

/**
 * Defaults to an empty list, so the adapter can be created before any messages are loaded.
 */
class MessagesAdapter(
    items: java.util.ArrayList<NotificationObject<*>> = java.util.ArrayList(),
    private val activity: BaseActivity<*>,
    onItemClickListener: (NotificationObject<*>?, Int?, Int) -> Unit
) : CommonAdapter<NotificationObject<*>, MessageItemBinding>(
    items,
    onItemClickListener
) {

    override fun onBindViewHolder(
        holder: CommonViewHolder<NotificationObject<*>, MessageItemBinding>,
        i: Int
    ) {
        super.onBindViewHolder(holder, i)

        val item = itemsToView[i]

        holder.mainView.messageTitleTv.text = item.title
        holder.mainView.messageSummeryTv.text = item.body
        holder.mainView.messageDateTimeTv.text = item.sendDateTime

        // Each branch sets the style of every one of the three text views and the icon's
        // visibility, so a recycled row never keeps the look of the message it showed before.
        if (item.seen) {
            holder.mainView.messageTitleTv.applyStyle(activity, R.style.Text4Medium)
            holder.mainView.messageSummeryTv.applyStyle(activity, R.style.Text3Light)
            holder.mainView.messageSummeryTv.setTextColor(toColor(activity, R.color.gray3))
            holder.mainView.messageDateTimeTv.applyStyle(activity, R.style.Text4Medium)
            holder.mainView.messageDateTimeTv.setTextColor(toColor(activity, R.color.gray3))
            holder.mainView.messageStatusIv.show()
        } else {
            holder.mainView.messageTitleTv.applyStyle(activity, R.style.Text8Bold)
            holder.mainView.messageSummeryTv.applyStyle(activity, R.style.Text4Regular)
            holder.mainView.messageSummeryTv.setTextColor(toColor(activity, R.color.text_black))
            holder.mainView.messageDateTimeTv.applyStyle(activity, R.style.Text8Bold)
            holder.mainView.messageDateTimeTv.setTextColor(toColor(activity, R.color.text_black))
            holder.mainView.messageStatusIv.hide()
        }

    }

    /**
     * The base adapter uses this to inflate each message row.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> MessageItemBinding
        get() = MessageItemBinding::inflate

    /** The rows shown, under the messages screen's name for them. */
    var displayedItems: List<NotificationObject<*>>
        get() = itemsToView
        set(value) { itemsToView = value }

    /**
     * Replaces the source list and the shown list together and redraws all rows, unlike the
     * displayedItems setter, which does neither.
     */
    fun replaceWith(items: List<NotificationObject<*>>) {
        this.items = items
        itemsToView = items
        notifyDataSetChanged()
    }

}
