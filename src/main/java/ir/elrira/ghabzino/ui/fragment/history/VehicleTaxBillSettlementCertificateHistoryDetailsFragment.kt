/*
 * Shows a paid vehicle-tax settlement entry and opens its certificate. `setOutput` stores the
 * response both as `output` and in `outputResult`, and every getter below reads `output`. The
 * message area is hidden, and the confirm button gets its own label. Tapping that button runs the
 * base behaviour first, then opens the certificate URL when one exists.
 */
package ir.elrira.ghabzino.ui.fragment.history

import unnamed.Inquiry
import unnamed.PaymentDetailResponse
import unnamed.SummaryItem
import unnamed.formatDecimalWithUnit as formatWithDecimals
import unnamed.openUrl
import unnamed.amount
import unnamed.certificateUrl
import unnamed.dateTime
import unnamed.inquiry
import unnamed.result
import unnamed.title
import unnamed.typeShowName

class VehicleTaxBillSettlementCertificateHistoryDetailsFragment : BaseHistoryDetailsFragment() {
    private var output: PaymentDetailResponse? = null

    fun setOutput(output: PaymentDetailResponse?) {
        this.output = output
        outputResult = output
    }

    override val billTypeShowName: String get() = output?.detail?.typeShowName.orEmpty()

    override val confirmAndContinueBtnText: String get() = "دریافت مفاصا حساب"

    override val inquiryHistory: Inquiry? get() = output?.detail?.result?.inquiry

    override val messagesVisibility: Boolean get() = false

    override val extraInfo: List<SummaryItem> get() {

        val summaryItems = mutableListOf<SummaryItem>()

        // The amount becomes a string formatted with two decimals and a unit; the row's value is
        // null when `detail` is missing.
        val amount = SummaryItem("مبلغ", output?.detail?.let { it.amount.toString().formatWithDecimals(2, "ریال") })
        summaryItems.add(amount)

        val dateTime = SummaryItem("تاریخ", output?.detail?.dateTime)
        summaryItems.add(dateTime)

        // The label names a license plate, but the value is whatever `detail.title` holds.
        val licensePlateOrSerialNumber =
            SummaryItem("شماره پلاک", output?.detail?.title)
        summaryItems.add(licensePlateOrSerialNumber)

        return summaryItems
    }

    /**
     * The base handler runs first; the certificate comes from `detail.result`, so a missing result
     * skips opening.
     */
    override fun onConfirmAndContinueBtnClicked() {
        super.onConfirmAndContinueBtnClicked()
        output?.detail?.result?.certificateUrl?.let {
            it.openUrl(mainActivity, null)
        }
    }
}
