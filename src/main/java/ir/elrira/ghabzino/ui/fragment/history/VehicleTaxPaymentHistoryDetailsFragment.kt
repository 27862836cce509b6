/*
 * Shows the details of a paid vehicle tax from the `PaymentTotalsOutput` that `setOutput` stores,
 * by overriding the properties and button handlers of `BaseHistoryDetailsFragment`. Each getter
 * reads the stored output through a chain of safe calls on every access, so the screen only has
 * values if `setOutput` runs before the base class reads them. When there is no output, the text
 * fields come out as empty strings or null values. The confirm button opens the receipt link and
 * the second button opens the settlement certificate link, and each link opens only when it is
 * present.
 */
package ir.elrira.ghabzino.ui.fragment.history

import unnamed.DisplayField
import unnamed.InquiryInfo
import unnamed.PaymentTotalsOutput
import unnamed.formatAmount as addUnit
import unnamed.openUrl
import unnamed.amount
import unnamed.fee
import unnamed.ownerName
import unnamed.settlementCertificateUrl
import unnamed.totalAmount
import unnamed.traceNumber
import unnamed.transactionDateTime

class VehicleTaxPaymentHistoryDetailsFragment : BaseHistoryDetailsFragment() {
    /**
     * Stays null until `setOutput` is called, and nothing else writes to it.
     */
    private var output: PaymentTotalsOutput? = null

    /**
     * Always has two entries, the description and then the note; a missing value gives an empty
     * string, not a shorter list.
     */
    override val messages get() = listOf(
        output?.paymentObject?.description.orEmpty(),
        output?.paymentObject?.note.orEmpty()
    )

    /**
     * A new list of seven fields is built on each read, and a field's value becomes null as soon
     * as any link in its chain is null, such as a missing bill; money values get the currency
     * label added through `addUnit`.
     */
    override val extraInfo get() = mutableListOf(
        DisplayField(
            "\u0645\u0627\u0644\u06a9",
            output?.paymentObject?.bill?.ownerName,
        ),
        DisplayField(
            "\u0634\u0645\u0627\u0631\u0647 \u067e\u0644\u0627\u06a9",
            output?.paymentObject?.inquiry?.valueShowName
        ),
        DisplayField(
            "\u0645\u0628\u0644\u063a \u0645\u0627\u0644\u06cc\u0627\u062a \u0646\u0642\u0644 \u0648 \u0627\u0646\u062a\u0642\u0627\u0644",
            output?.paymentObject?.bill?.amount?.addUnit("\u0631\u06cc\u0627\u0644")
        ),
        DisplayField(
            "\u06a9\u0627\u0631\u0645\u0632\u062f",
            output?.paymentObject?.bill?.fee?.addUnit("\u0631\u06cc\u0627\u0644")
        ),
        DisplayField(
            "\u0645\u0628\u0644\u063a \u067e\u0631\u062f\u0627\u062e\u062a\u06cc",
            output?.paymentObject?.bill?.totalAmount?.addUnit("\u0631\u06cc\u0627\u0644")
        ),
        DisplayField(
            "\u0632\u0645\u0627\u0646",
            output?.paymentObject?.bill?.transactionDateTime
        ),
        DisplayField(
            "\u06a9\u062f \u067e\u06cc\u06af\u06cc\u0631\u06cc",
            output?.paymentObject?.bill?.traceNumber
        )
    )

    override val billTypeShowName: String get() {
        return output?.paymentObject?.billTypeShowName.orEmpty()
    }

    override val inquiryHistory: InquiryInfo? get() {
        return output?.paymentObject?.inquiry
    }

    /**
     * The base handler always runs first, and the receipt is opened only when its URL is not null.
     */
    override fun onConfirmAndContinueBtnClicked() {
        super.onConfirmAndContinueBtnClicked()
        output?.paymentObject?.receiptUrl?.openUrl(mainActivity, null)
    }

    /**
     * The button is shown whatever the output holds, so when there is no certificate URL a click
     * runs only the base handler.
     */
    override val secondOptionBtnVisibility: Boolean get() {
        return true
    }

    override val secondOptionBtnText: String get() {
        return "\u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u0641\u0627\u0635\u0627 \u062d\u0633\u0627\u0628"
    }

    override fun onSecondOptionBtnClicked() {
        super.onSecondOptionBtnClicked()
        output?.paymentObject?.bill?.settlementCertificateUrl?.openUrl(mainActivity, null)
    }

    /**
     * Only stores the reference; the getters above read it each time they are accessed.
     */
    fun setOutput(output: PaymentTotalsOutput?) {
        this.output = output
    }
}
