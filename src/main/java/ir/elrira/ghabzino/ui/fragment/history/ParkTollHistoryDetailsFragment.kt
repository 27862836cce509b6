/*
 * Fills the shared history-details screen for a park toll payment from outputResult. Summary rows
 * include a copyable trace number, the plate text and a reformatted time. The paid bills are
 * listed through BillsAdapter under a fixed title.
 */
package ir.elrira.ghabzino.ui.fragment.history

import unnamed.BaseItemAdapter
import unnamed.BillsAdapter
import unnamed.SummaryItem
import unnamed.formatAmount

class ParkTollHistoryDetailsFragment : BaseHistoryDetailsFragment() {
    /**
     * Six rows; only the trace number is copyable. Time is split on single spaces: "a b" becomes
     * "a  b", "a b c" drops "c", and a value with no space stays whole. Split always yields at
     * least one part, so it[0] exists.
     */
    override val extraInfo: List<SummaryItem>
        get() = listOf(
            SummaryItem(
                key = "\u06a9\u062f \u067e\u06cc\u06af\u06cc\u0631\u06cc",
                value = outputResult?.paymentObject?.traceNumber,
                canCopy = true
            ),
            SummaryItem(
                key = "\u067e\u0644\u0627\u06a9 \u0645\u0627\u0634\u06cc\u0646",
                value = outputResult?.paymentObject?.inquiry?.valueShowName
            ),
            SummaryItem(
                key = "\u0632\u0645\u0627\u0646",
                // date and time parts are joined with two spaces
                value = outputResult?.paymentObject?.transactionDateTime?.split(" ")
                    ?.let { if (it.size > 1) "${it[0]}  ${it[1]}" else it[0] }
            ),
            SummaryItem(
                key = "\u0645\u0628\u0644\u063a",
                value = outputResult?.amount?.formatAmount("\u0631\u06cc\u0627\u0644")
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

    override val extraItemsTitle: String
        get() = "\u062c\u0632\u0626\u06cc\u0627\u062a \u0639\u0648\u0627\u0631\u0636 \u067e\u0627\u0631\u06a9 \u062d\u0627\u0634\u06cc\u0647\u200c\u0627\u06cc \u067e\u0631\u062f\u0627\u062e\u062a \u0634\u062f\u0647:"
    /**
     * A new adapter on each read, given an empty list when bills is missing. selectedPosition is
     * set to -1 after construction, replacing whatever the constructor set.
     */
    override val extraItemsRvAdapter: BaseItemAdapter<*>
        get() = BillsAdapter(
            outputResult?.paymentObject?.bills ?: listOf(),
            null,
            0
        ).apply { selectedPosition = -1 }
}
