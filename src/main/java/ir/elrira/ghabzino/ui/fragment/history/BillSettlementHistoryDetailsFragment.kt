/*
 * Shows a bill-settlement history entry. Its card has three rows: amount, transaction time and
 * trace number, all taken from outputResult's payment object.
 */
package ir.elrira.ghabzino.ui.fragment.history

import unnamed.SummaryItem
import unnamed.formatAmount
import unnamed.amount

class BillSettlementHistoryDetailsFragment : BaseHistoryDetailsFragment() {

    override val billTypeShowName: String
        get() = outputResult?.paymentObject?.typeShowName ?: ""

    /**
     * Each row is kept even when its value is null. The amount is formatted in rials.
     */
    override val extraInfo: List<SummaryItem>
        get() = listOf(
            SummaryItem(
                "مبلغ",
                outputResult?.paymentObject?.purchaseInfo?.Amount?.formatAmount(
                    "ریال"
                )
            ),
            SummaryItem("زمان", outputResult?.paymentObject?.transactionDateTime),
            SummaryItem("کد پیگیری", outputResult?.paymentObject?.traceNumber)
        )
}
