package unnamed

import ir.elrira.ghabzino.ui.base.BaseActivity

/**
 * The settlement card of a result: its count row and amount under the settlement title; the
 * details button opens the settlement.
 */
fun BillInfoBinding.startSettlement(
    mainActivity: BaseActivity<*>,
    amount: Long,
    summaryItem: SummaryItem,
    detailsTitle: String,
    settlementTitle: String,
    settlementDescription: String,
    productEventNameAbbreviation: String,
    canMinusCredit: Boolean,
    onDetailsClicked: () -> Unit
) {
    bindResultCardWithDefaults(mainActivity, settlementTitle, true, summaryItem, SummaryItem(settlementDescription, amount.formatAmount("ریال")))
    actionButton.text = detailsTitle
    actionButton.setOnClickListener { onDetailsClicked() }
}

/**
 * A result's card with its status line: the title over the two rows, the status in its colour
 * below them; the action button runs the given action.
 */
fun IncludedContentBinding.bindResultButton(
    mainActivity: BaseActivity<*>,
    amount: Long,
    subTitle: String,
    title: String,
    firstItem: SummaryItem,
    secondItem: SummaryItem,
    productAbbreviation: String,
    isAvailable: Boolean,
    subTitleColor: Int,
    onClick: () -> Unit
) {
    resultCard.bindResultCardWithDefaults(mainActivity, title, false, firstItem, secondItem, listOf(SummaryItem(subTitle, null, textColor = subTitleColor)), true)
    resultCard.actionButton.setOnClickListener { onClick() }
}
