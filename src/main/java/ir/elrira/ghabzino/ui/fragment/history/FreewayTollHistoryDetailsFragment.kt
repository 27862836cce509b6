/*
 * Fills the shared history-details screen for a freeway toll payment, reading everything from
 * outputResult and its paymentObject. Summary rows come from the amount, fee, total, trace number
 * and time. The paid bill groups feed a list adapter under a fixed title. The confirm button
 * reports an event and then opens the receipt. Every read uses safe calls, so a null outputResult
 * gives rows with null values and an empty list instead of failing.
 */
package ir.elrira.ghabzino.ui.fragment.history

import unnamed.BaseItemAdapter
import unnamed.FreewayTollBillGroupsAdapter
import unnamed.SummaryItem
import unnamed.formatAmount
import unnamed.openUrl

class FreewayTollHistoryDetailsFragment : BaseHistoryDetailsFragment() {
    /**
     * Five rows in fixed order, rebuilt on every read. The three money rows use the same unit
     * suffix, and a null anywhere in a chain leaves only that row's value null.
     */
    override val extraInfo: List<SummaryItem>
        get() = listOf(
            SummaryItem(
                key = "\u0645\u0628\u0644\u063a",
                value = outputResult?.amount?.formatAmount("\u0631\u06cc\u0627\u0644")
            ),
            SummaryItem(
                key = "\u0632\u0645\u0627\u0646",
                value = outputResult?.paymentObject?.transactionDateTime
            ),
            SummaryItem(
                key = "\u06a9\u062f \u067e\u06cc\u06af\u06cc\u0631\u06cc",
                value = outputResult?.paymentObject?.traceNumber
            ),
            SummaryItem(
                key = "\u06a9\u0627\u0631\u0645\u0632\u062f",
                value = outputResult?.totalFee?.formatAmount("\u0631\u06cc\u0627\u0644")
            ),
            SummaryItem(
                key = "\u0645\u0628\u0644\u063a \u067e\u0631\u062f\u0627\u062e\u062a\u06cc",
                value = outputResult?.totalAmount?.formatAmount("\u0631\u06cc\u0627\u0644")
            )
        )

    /**
     * Falls back to an empty string when outputResult or paymentObject is missing.
     */
    override val billTypeShowName: String
        get() = outputResult?.paymentObject?.billTypeShowName ?: ""

    override val extraItemsTitle: String
        get() = "\u062c\u0632\u0626\u06cc\u0627\u062a \u0639\u0648\u0627\u0631\u0636 \u0622\u0632\u0627\u062f\u0631\u0627\u0647\u06cc \u0648 \u0628\u0632\u0631\u06af\u0631\u0627\u0647\u06cc \u067e\u0631\u062f\u0627\u062e\u062a \u0634\u062f\u0647:"
    /**
     * A new adapter is built on every read. A missing groupByBills gives an empty list, and plaque
     * numbers are always shown (each bill row with its id).
     */
    override val extraItemsRvAdapter: BaseItemAdapter<*>
        get() = FreewayTollBillGroupsAdapter(
            outputResult?.paymentObject?.groupByBills ?: listOf(),
            containsBillId = true
        )

    /**
     * The event is reported before the URL check, so it is logged even when no receipt URL exists
     * and nothing opens.
     */
    override fun onConfirmAndContinueBtnClicked() {
        reportPaymentReceiptDownloadEvent(productEventNameAbbreviation)
        outputResult?.paymentObject?.receiptUrl?.let { openUrl(it, mainActivity, null) }
    }
}
