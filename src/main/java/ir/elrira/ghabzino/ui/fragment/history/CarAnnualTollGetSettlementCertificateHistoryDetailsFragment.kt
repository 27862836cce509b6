/*
 * Shows one saved settlement-certificate request from history. Every value it displays comes from
 * the output handed to setOutput: the name, the inquiry, and amount, date and plate rows. Its
 * confirm button opens the certificate link found in that output's result.
 */
package ir.elrira.ghabzino.ui.fragment.history

import unnamed.Inquiry
import unnamed.SettlementCertificateHistoryOutput
import unnamed.SummaryItem
import unnamed.formatDecimalWithUnit
import unnamed.openUrl
import unnamed.amount

class CarAnnualTollGetSettlementCertificateHistoryDetailsFragment : BaseHistoryDetailsFragment() {

    override val billTypeShowName: String get() {
        return output?.Detail?.typeShowName ?: ""
    }

    override val inquiryHistory: Inquiry? get() {
        return output?.Detail?.result?.Inquiry
    }

    override val messagesVisibility get() = false

    override val confirmAndContinueBtnText: String get() {
        return "دریافت مفاصا حساب"
    }

    override val extraInfo: List<SummaryItem> get() {
        // The amount goes through formatDecimalWithUnit with 2 and the rial unit; when Detail is
        // missing, the value is null rather than a formatted zero.
        return listOf(
            SummaryItem("مبلغ", output?.Detail?.let { it.amount.toString().formatDecimalWithUnit(2, "ریال") }),
            SummaryItem("تاریخ", output?.Detail?.dateTime),
            SummaryItem("شماره پلاک", output?.Detail?.title)
        )
    }

    override fun onConfirmAndContinueBtnClicked() {
        super.onConfirmAndContinueBtnClicked()
        // Runs the base handling first, then opens the link only when the result carries one.
        output?.Detail?.result?.Result?.certificateUrl?.let { openUrl(it, mainActivity, null) }
    }

    private var output: SettlementCertificateHistoryOutput? = null
    /**
     * Fills the base outputResult as well, so the shared screen and this class read the same
     * object; until this is called, the name is empty and every summary value is null.
     */
    fun setOutput(it: SettlementCertificateHistoryOutput?) {
        output = it
        outputResult = it
    }
}
