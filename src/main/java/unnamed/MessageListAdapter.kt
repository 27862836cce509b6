/*
 * Shows each message string in its own row, tinting the row's drawables and wiring an optional
 * tap. There is one holder type, and every row uses the history message binding.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.databinding.RowHistoryDetailsMessagesBinding

/**
 * The messages of a history detail, one row each; the rows' drawables take the colour
 * drawableTint. onItemClick, when given, gets the message and its position.
 */
class MessageListAdapter(
    private val items: List<String>,
    @ColorRes private val drawableTint: Int,
    private val onItemClick: ((String, Int) -> Unit)?
) : RecyclerView.Adapter<RecyclerViewHolder>() {

    override fun getItemCount() = items.size

    /**
     * The row is inflated without attaching it, because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecyclerViewHolder(
        RowHistoryDetailsMessagesBinding.inflate(LayoutInflater.from(parent.context), parent, false), null
    )

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder makes every holder with this binding.
        val messageTv = (holder.binding as RowHistoryDetailsMessagesBinding).messageTv
        messageTv.text = items[position]
        // The colour is resolved on each bind from the row's own context, so it follows that
        // context's theme.
        TextViewCompat.setCompoundDrawableTintList(
            messageTv, ColorStateList.valueOf(ContextCompat.getColor(messageTv.context, drawableTint))
        )
        // onItemClick is fixed for the adapter, so either every row gets a listener or none does.
        // Each listener keeps the position it was bound with.
        onItemClick?.let { click -> messageTv.setOnClickListener { click(items[position], position) } }
    }
}
