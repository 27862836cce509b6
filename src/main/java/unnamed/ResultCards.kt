package unnamed

import ir.elrira.ghabzino.ui.base.BaseActivity

// The result card (component_info) as the transfer confirmation and the history details fill it.

/** The transfer's rows under an optional title and two header rows; the rows start expanded. */
fun BillInfoBinding.showTransferInformation(
    activity: BaseActivity<*>,
    title: String?,
    showShowMore: Boolean,
    firstRow: SummaryItem?,
    secondRow: SummaryItem?,
    items: List<SummaryItem>
) = bindResultCard(this, activity, title, showShowMore, firstRow, secondRow, items, true, false, false, null)

/**
 * A history detail's card: its title, summary and header rows and the detail rows; showQuote
 * expands the rows and showHeaderPayablePrice draws the divider above them.
 */
fun BillInfoBinding.build(
    activity: BaseActivity<*>,
    title: String?,
    isOutage: Boolean,
    summary: SummaryItem?,
    header: SummaryItem?,
    details: List<SummaryItem>,
    showQuote: Boolean,
    showHeaderPayablePrice: Boolean
) = bindResultCard(this, activity, title, isOutage, summary, header, details, showQuote, showHeaderPayablePrice, false, null)
