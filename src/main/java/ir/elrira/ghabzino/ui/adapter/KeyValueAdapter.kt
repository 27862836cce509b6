/*
 * Binds KeyValue items into a simple key/value row. It can tint alternate rows, apply a per-item
 * text color, make the value bold, and show a copy icon. onCreateViewHolder records the layout's
 * default text colors once and wires the copy tap. onBindViewHolder then restores those colors for
 * items without their own color, so a recycled row never keeps a previous item's color.
 */
package ir.elrira.ghabzino.ui.adapter

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.pushsdk.helper.ShareHelper
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowSimpleKeyValueBinding
import ir.elrira.ghabzino.model.constant.KeyValue
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.addDivider
import ir.elrira.whygoogle.helper.setVisible

open class KeyValueAdapter(
        items: List<KeyValue>,
        private val highlight: Boolean = false,
        private val highlightColor: Int = R.color.colorPrimary_10,
        private val startHighlightFromZero: Boolean = false,
        private val showDivider: Boolean = false,
        onItemClickListener: ((item: KeyValue?, position: Int, type: Int) -> Unit)? = null
) : CommonAdapter<KeyValue, RowSimpleKeyValueBinding>(
        items,
        onItemClickListener
) {

    /**
     * These stay null until the first view holder is created. From then on they hold the layout's
     * own colors, used to undo a per-item color.
     */
    private var defaultKeyColors: ColorStateList? = null
    private var defaultValueColors: ColorStateList? = null

    // The vehicle card postal barcode row is always copyable.
    private fun canUserCopyTheValue(keyValue: KeyValue): Boolean = if (keyValue.Key == "بارکد پستی کارت خودرو") {
        true
    } else {
        keyValue.canCopy
    }

    override val bindingInflater: (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> RowSimpleKeyValueBinding = RowSimpleKeyValueBinding::inflate
    override fun onBindViewHolder(
            holder: CommonViewHolder<KeyValue, RowSimpleKeyValueBinding>,
            position: Int
    ) {
        super.onBindViewHolder(holder, position)
        // The copy icon is shown only for rows that canUserCopyTheValue accepts.
        holder.mainView.rowCopyIv.setVisible(itemsToView[position].let { canUserCopyTheValue(it) })
        // With highlight off, the background is never set here.
        if (highlight)
            // With startHighlightFromZero false, position 0 gives 0 and is white, and position 1
            // takes highlightColor. With it true, position 0 gives 1 and takes highlightColor.
            holder.itemView.setBackgroundResource(
                    if ((position + if (startHighlightFromZero) 1 else 0) % 2 == 0) R.color.colorWhite
                    else highlightColor
            )
        holder.mainView.keyTv.text = itemsToView[position].Key
        holder.mainView.valueTv.text = itemsToView[position].Value
        holder.mainView.valueTv.setVisible(itemsToView[position].Value.isNullOrEmpty().not())
        // A textColor of 0 means no override. Any other value is read as a color resource id.
        if (itemsToView[position].textColor != 0) {
            val color = ContextCompat.getColor(holder.itemView.context, itemsToView[position].textColor)
            holder.mainView.keyTv.setTextColor(color)
            holder.mainView.valueTv.setTextColor(color)
        } else {
            defaultKeyColors?.let { holder.mainView.keyTv.setTextColor(it) }
            defaultValueColors?.let { holder.mainView.valueTv.setTextColor(it) }
        }

        if (itemsToView[position].isBold) {
            holder.mainView.valueTv.setTypeface(holder.mainView.valueTv.typeface, Typeface.BOLD)
        } else {
            // The current typeface is rebuilt as NORMAL first, because setTypeface with style
            // NORMAL alone keeps an already bold typeface from an earlier bind.
            holder.mainView.valueTv.setTypeface(Typeface.create(holder.mainView.valueTv.typeface, Typeface.NORMAL), Typeface.NORMAL)
        }

    }

    // With showDivider the list draws a line between its rows.
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Checking for zero decorations stops a second divider from being added when the list
        // already has one or the adapter is attached again.
        if (showDivider && recyclerView.itemDecorationCount == 0) recyclerView.addDivider()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder<KeyValue, RowSimpleKeyValueBinding> {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        // Every holder inflates the same layout, so the colors captured from the first holder
        // serve all rows.
        if (defaultKeyColors == null) {
            defaultKeyColors = viewHolder.mainView.keyTv.textColors
            defaultValueColors = viewHolder.mainView.valueTv.textColors
        }
        // The listener reads viewHolder.item at tap time, so it copies the value of whichever item
        // the holder currently shows. A long toast then shows that item's Key followed by a fixed
        // message.
        viewHolder.registerClickListener(viewHolder.mainView.rowCopyIv) {
            ShareHelper.copyToClipboard(parent.context, viewHolder.item?.Value)
            Toast.makeText(parent.context, viewHolder.item?.Key + " در حافظه کپی شد.", Toast.LENGTH_LONG).show()
        }
        return viewHolder
    }

}
