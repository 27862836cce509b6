/*
 * Shows the history details of a car annual toll inquiry from a BillDetailOutput, reading every
 * summary field from its detail and inquiry result. The payment details section is hidden, and the
 * fragment shows a single message.
 */
package ir.elrira.ghabzino.ui.fragment.history

import unnamed.BillDetailOutput
import unnamed.Inquiry
import unnamed.SummaryItem
import unnamed.formatAmount
import unnamed.description

class CarAnnualTollFileFillingHistoryDetailFragment : BaseHistoryDetailsFragment() {

    /**
     * The setter copies each assignment into outputResult, so the base fragment works from the
     * same object.
     */
    var output: BillDetailOutput? = null
        set(value) {
            field = value
            outputResult = value
        }

    var historyId: Long? =null

    override val inquiryHistory: Inquiry? get() = output?.detail?.result?.inquiry

    override val billTypeShowName get() = output?.detail?.typeShowName ?: ""

    /**
     * Each missing field leaves its value null. The plate is converted through toStringPlate, and
     * the amount gets a rial suffix.
     */
    override val extraInfo get() = listOf(
        SummaryItem("زمان", output?.detail?.dateTime),
        SummaryItem("مبلغ", output?.detail?.let { it.amount.formatAmount("ریال") }),
        SummaryItem("vin", output?.detail?.result?.inquiry?.vin),
        SummaryItem("شماره پلاک", output?.detail?.result?.inquiry?.carPlateNumber?.toStringPlate()),
        SummaryItem("شماره موبایل", output?.detail?.result?.inquiry?.mobileNumber)
    )

    override val paymentDetailsVisibility get() = false

    /**
     * The list always has one entry, an empty string when the result description is absent.
     */
    override val messages get() =
        listOf(output?.detail?.result?.result?.description ?: "")
}
