package unnamed

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A result's summary card (component_info): the amount with its payment status as the title, up to
 * two key-value rows, the "show more" row (showMoreLink with showMoreDescription) and its action,
 * showMoreLabel, which runs onShowMoreClicked. tagTitle tags the card; cartId and serviceId belong
 * to cart results and are not shown here.
 */
fun BillInfoBinding.initView(
    myActivity: Context,
    amount: Long,
    cartId: Long?,
    serviceId: String?,
    dynamicRow1: DisplayField?,
    dynamicRow2: DisplayField?,
    showMoreLink: String,
    showMoreLabel: String,
    showMoreDescription: String,
    paymentStatusText: String?,
    tagTitle: String,
    onShowMoreClicked: () -> Unit
) {
    root.tag = tagTitle
    titleView.text = if (paymentStatusText.isNullOrEmpty()) amount.formatAmount("ریال") else "${amount.formatAmount("ریال")} - $paymentStatusText"
    firstRow.layout.setVisible(dynamicRow1 != null)
    dynamicRow1?.let {
        firstRow.keyView.text = it.key
        firstRow.valueView.text = it.value
    }
    secondRow.layout.setVisible(dynamicRow2 != null)
    dynamicRow2?.let {
        secondRow.keyView.text = it.key
        secondRow.valueView.text = it.value
    }
    itemsList.layoutManager = LinearLayoutManager(myActivity)
    itemsList.adapter = ResultRowAdapter(listOf(SummaryItem(showMoreLink, showMoreDescription)), null, 5)
    actionButton.text = showMoreLabel
    actionButton.setOnClickListener { onShowMoreClicked() }
}

/**
 * The summary card of a result without details: the amount (with its payment status when given)
 * as the title and up to two key-value rows; the "show more" part shows only with showMore.
 */
fun BillInfoBinding.bind(amount: String, showMore: Boolean, row1: SummaryItem?, row2: SummaryItem?, paymentStatusText: String?) {
    titleView.text = if (paymentStatusText.isNullOrEmpty()) amount else "$amount - $paymentStatusText"
    firstRow.layout.setVisible(row1 != null)
    row1?.let {
        firstRow.keyView.text = it.key
        firstRow.valueView.text = it.value
    }
    secondRow.layout.setVisible(row2 != null)
    row2?.let {
        secondRow.keyView.text = it.key
        secondRow.valueView.text = it.value
    }
    itemsList.setVisible(showMore)
    actionButton.setVisible(showMore)
}
