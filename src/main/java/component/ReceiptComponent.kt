package component

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import extensions.loadImage
import ir.elrira.ghabzino.databinding.ComponentReceiptResultBinding
import ir.elrira.ghabzino.model.applogic.utils.KeyValue
import ir.elrira.ghabzino.ui.adapter.DottedKeyValueAdapter

/**
 * A receipt card: its title (hidden when null), its icon (a resource or an image address; hidden
 * unless hasIcon), its key-value rows as dotted rows (shown while expanded) and, when given, the
 * card's background colour.
 */
fun ComponentReceiptResultBinding.bind(
    context: Context,
    title: String?,
    hasIcon: Boolean,
    @DrawableRes icon: Int?,
    iconUrl: String?,
    items: List<*>,
    expanded: Boolean,
    @ColorRes backColor: Int? = null
) {
    titleTv.visibility = if (title == null) View.GONE else View.VISIBLE
    titleTv.text = title
    iconIv.visibility = if (hasIcon) View.VISIBLE else View.GONE
    icon?.let { iconIv.setImageResource(it) }
    iconUrl?.let { iconIv.loadImage(it) }
    keyValueItemsRv.layoutManager = LinearLayoutManager(context)
    keyValueItemsRv.adapter = DottedKeyValueAdapter(items.filterIsInstance<KeyValue>().toMutableList())
    keyValueItemsRv.visibility = if (expanded) View.VISIBLE else View.GONE
    backColor?.let { receiptResultComponentCv.setCardBackgroundColor(ContextCompat.getColor(context, it)) }
}
