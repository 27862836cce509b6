package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

/**
 * A summary card on a tax row: the title (shown when showTitle) over one key and value row for
 * each of data1, data2 and items, padded left and right by padding's pixels (null keeps the
 * layout's own). A rebind replaces the rows of the last bind.
 */
fun bindSummary(
    binding: TaxRowBinding,
    title: String,
    showTitle: Boolean,
    data1: SummaryItem?,
    data2: SummaryItem?,
    items: List<SummaryItem>,
    padding: Pair<Int?, Int?>
) {
    val container = binding.container
    container.orientation = LinearLayout.VERTICAL
    binding.message.text = title
    binding.message.visibility = if (showTitle) View.VISIBLE else View.GONE
    container.setPadding(
        padding.first ?: container.paddingLeft, container.paddingTop,
        padding.second ?: container.paddingRight, container.paddingBottom
    )
    // The layout's own children (icon, message) stay; the rows after them are this bind's.
    while (container.childCount > 2) container.removeViewAt(2)
    val inflater = LayoutInflater.from(container.context)
    for (item in listOfNotNull(data1, data2) + items) {
        val row = KeyValueRowBinding.inflate(inflater, container, true)
        row.keyView.text = item.key
        row.valueView.text = item.value
    }
}
