package ir.elrira.ghabzino.ui.fragment.history

import unnamed.BaseItemAdapter as ExtraItemsAdapter
import unnamed.ResultRowAdapter
import unnamed.SummaryItem
import unnamed.formatAmount as formatWithUnit
import unnamed.openUrl

/**
 * Shows a paid car-toll payment from history. The name, plate, trace code and amounts come from
 * the payment object and outputResult. The main button reports the download event and opens the
 * receipt. Below the summary, the payment's individual bills are always listed under a fixed
 * title.
 */
class CarTollHistoryDetailsFragment : BaseHistoryDetailsFragment() {

    override val billTypeShowName: String get() {
        return outputResult?.paymentObject?.billTypeShowName ?: ""
    }

    override val extraInfo: List<SummaryItem> get() {
        return listOf(
            SummaryItem("کد پیگیری", outputResult?.paymentObject?.traceNumber),
            SummaryItem("پلاک", outputResult?.paymentObject?.inquiry?.valueShowName),
            SummaryItem("مبلغ", outputResult?.amount?.formatWithUnit("ریال")),
            SummaryItem("کارمزد", outputResult?.totalFee?.formatWithUnit("ریال")),
            SummaryItem(
                "مبلغ پرداختی",
                outputResult?.totalAmount?.formatWithUnit("ریال")
            )
        )
    }

    override fun onConfirmAndContinueBtnClicked() {
        reportPaymentReceiptDownloadEvent(productEventNameAbbreviation)

        outputResult?.paymentObject?.receiptUrl?.let { openUrl(it, mainActivity, null) }
    }

    override val extraItemsTitle: String? get() {
        return "جزئیات طرح ترافیک پرداخت شده:"
    }

    /**
     * Unlike the annual-toll screen, this adapter is built unconditionally; a missing bills list
     * becomes an empty adapter, not null.
     */
    override val extraItemsRvAdapter: ExtraItemsAdapter<*>? get() {
        val adapter = ResultRowAdapter(
            outputResult?.paymentObject?.bills.orEmpty(),
            null,
            3
        )
        return adapter
    }

}
