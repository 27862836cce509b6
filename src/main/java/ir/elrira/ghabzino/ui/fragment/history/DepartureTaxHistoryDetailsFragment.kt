package ir.elrira.ghabzino.ui.fragment.history

import unnamed.SummaryItem
import unnamed.formatAmount as formatWithUnit
import unnamed.amount
import unnamed.cardPan
import unnamed.description
import unnamed.mobileNumber
import unnamed.nationalID
import unnamed.offlineCode
import unnamed.traceNumber
import unnamed.transactionDateTime

/**
 * Shows a departure-tax payment from history. It overrides only the summary rows, and takes every
 * one of them from the payment's first bill rather than from outputResult's own totals.
 */
class DepartureTaxHistoryDetailsFragment : BaseHistoryDetailsFragment() {

    override val extraInfo: List<SummaryItem> get() {
        // With no bill list, or an empty one, bill is null and all eight rows get null values.
        val bill = outputResult?.paymentObject?.bills?.firstOrNull()
        return listOf(
            SummaryItem("کد ملی", bill?.nationalID),
            SummaryItem("شماره موبایل", bill?.mobileNumber),
            SummaryItem("مبلغ پرداختی", bill?.amount?.formatWithUnit("ریال")),
            SummaryItem("تاریخ", bill?.transactionDateTime),
            SummaryItem("کد پیگیری", bill?.traceNumber),
            SummaryItem("شماره کارت", bill?.cardPan),
            SummaryItem("کد عبور", bill?.offlineCode),
            SummaryItem("توضیحات", bill?.description)
        )
    }
}
