/*
 * Builds the summary rows for a paid toll history entry and opens its receipt. Each time
 * `extraInfo` is read, it rebuilds five rows from `outputResult` in a fixed order. A missing field
 * gives a null value, but its row still appears.
 */
package ir.elrira.ghabzino.ui.fragment.history

import unnamed.SummaryItem
import unnamed.formatPrice
import unnamed.openUrl

class TehranMunicipalityTollHistoryDetailsFragment : BaseHistoryDetailsFragment() {
    override val extraInfo: List<SummaryItem> get() {
        val amount = SummaryItem("مبلغ", outputResult?.amount?.formatPrice("ریال"))
        val dateTime = SummaryItem("زمان", outputResult?.paymentObject?.transactionDateTime)
        val traceNumber = SummaryItem("کد پیگیری", outputResult?.paymentObject?.traceNumber)
        val totalFee = SummaryItem("کارمزد", outputResult?.totalFee?.formatPrice("ریال"))
        val totalAmount = SummaryItem("مبلغ پرداختی", outputResult?.totalAmount?.formatPrice("ریال"))
        return listOf(amount, dateTime, traceNumber, totalFee, totalAmount)
    }

    override fun onConfirmAndContinueBtnClicked() {
        reportPaymentReceiptDownloadEvent(productEventNameAbbreviation)
        // The download event is reported even when there is no receipt URL; a page is opened only
        // if one exists.
        outputResult?.paymentObject?.receiptUrl?.let {
            it.openUrl(mainActivity, null)
        }
    }
}
