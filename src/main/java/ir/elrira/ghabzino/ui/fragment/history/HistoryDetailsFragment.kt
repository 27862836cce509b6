/*
 * Fills the generic history-details screen from the bill nested in outputResult's paymentObject.
 * The title, six summary rows and two messages all read from that bill. The title alone falls back
 * to a value on paymentObject itself.
 */
package ir.elrira.ghabzino.ui.fragment.history

import unnamed.SummaryItem
import unnamed.formatAmount
import unnamed.amount
import unnamed.billID
import unnamed.billTypeShowName
import unnamed.description
import unnamed.note
import unnamed.paymentID
import unnamed.recordNumber
import unnamed.traceNumber
import unnamed.transactionDateTime

class HistoryDetailsFragment : BaseHistoryDetailsFragment() {
    /**
     * Prefers the bill's name, then paymentObject's, then an empty string, so a payment with no
     * nested bill can still show a title.
     */
    override val billTypeShowName: String
        get() = outputResult?.paymentObject?.bill?.billTypeShowName
            ?: outputResult?.paymentObject?.billTypeShowName ?: ""

    /**
     * Six rows, recomputed on each read. Amount is formatted inside let on the bill, so a missing
     * bill leaves that value null rather than formatting anything. The other five pass the bill's
     * fields through unchanged, null included.
     */
    override val extraInfo: List<SummaryItem>
        get() = listOf(
            SummaryItem(
                key = "\u0645\u0628\u0644\u063a",
                value = outputResult?.paymentObject?.bill?.let { it.amount.formatAmount("\u0631\u06cc\u0627\u0644") }
            ),
            SummaryItem(
                key = "\u0632\u0645\u0627\u0646",
                value = outputResult?.paymentObject?.bill?.transactionDateTime
            ),
            SummaryItem(
                key = "\u0634\u0646\u0627\u0633\u0647 \u0642\u0628\u0636",
                value = outputResult?.paymentObject?.bill?.billID
            ),
            SummaryItem(
                key = "\u0634\u0646\u0627\u0633\u0647 \u067e\u0631\u062f\u0627\u062e\u062a",
                value = outputResult?.paymentObject?.bill?.paymentID
            ),
            SummaryItem(
                key = "\u0634\u0646\u0627\u0633\u0647 \u067e\u0631\u0648\u0646\u062f\u0647",
                value = outputResult?.paymentObject?.bill?.recordNumber
            ),
            SummaryItem(
                key = "\u06a9\u062f \u067e\u06cc\u06af\u06cc\u0631\u06cc",
                value = outputResult?.paymentObject?.bill?.traceNumber
            )
        )

    /**
     * Always exactly two entries, description first and then note. A missing bill or field becomes
     * an empty string, so the list size never changes.
     */
    override val messages: List<String>
        get() = listOf(
            outputResult?.paymentObject?.bill?.description ?: "",
            outputResult?.paymentObject?.bill?.note ?: ""
        )
}
