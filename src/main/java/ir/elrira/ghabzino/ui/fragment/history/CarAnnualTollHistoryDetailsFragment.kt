/*
 * Shows a paid car annual-toll bill from history. The main button reports the download event and
 * opens the payment receipt. The second button gets a settlement certificate. The version flag
 * from setVersion2 decides two things: whether that certificate link is read directly from the
 * bill or requested from the server, and whether the tax-calculation list is shown.
 */
package ir.elrira.ghabzino.ui.fragment.history

import ir.elrira.ghabzino.analytics.AnalyticsEvents
import unnamed.BaseItemAdapter as ExtraItemsAdapter
import unnamed.ResultRowAdapter
import unnamed.SettlementCertificateOutput
import unnamed.SummaryItem
import unnamed.TransactionUniqueIdRequest
import unnamed.formatAmount as formatWithUnit
import unnamed.openUrl
import unnamed.settlementCertificateUrl
import unnamed.taxCalculations
import unnamed.transactionUniqueID

class CarAnnualTollHistoryDetailsFragment :
    BaseHistoryDetailsFragment(), AnalyticsEvents.HistoryEvents {

    /**
     * False until setVersion2 is called, so by default the certificate is always requested from
     * the server and no tax list appears.
     */
    private var isVersion2 = false

    /**
     * A missing tax list gives null, and null compared with true is false, so both a null list and
     * an empty list hide the extra section.
     */
    private val shouldInitTaxCalculations: Boolean
        get() = isVersion2 && outputResult?.paymentObject?.bill?.taxCalculations?.isNotEmpty() == true

    override val extraInfo: List<SummaryItem> get() {
        return listOf(
            SummaryItem("زمان", outputResult?.paymentObject?.transactionDateTime),
            SummaryItem("کد پیگیری", outputResult?.paymentObject?.traceNumber),
            SummaryItem("کارمزد", outputResult?.totalFee?.formatWithUnit("ریال")),
            SummaryItem("مبلغ", outputResult?.amount?.formatWithUnit("ریال")),
            SummaryItem(
                "مبلغ پرداختی",
                outputResult?.totalAmount?.formatWithUnit("ریال")
            )
        )
    }

    override fun onConfirmAndContinueBtnClicked() {
        // The event is reported before the receipt link is checked, so it is sent even when no
        // receipt URL exists.
        reportPaymentReceiptDownloadEvent(productEventNameAbbreviation)

        outputResult?.paymentObject?.receiptUrl?.let { openUrl(it, mainActivity, null) }
    }

    override val secondOptionBtnVisibility get() = true
    override val secondOptionBtnText: String get() {
        return "دریافت مفاصا حساب"
    }

    override fun onSecondOptionBtnClicked() {
        super.onSecondOptionBtnClicked()
        if (isVersion2) {
            outputResult?.paymentObject?.bill?.settlementCertificateUrl?.let {
                openUrl(it, mainActivity, null)
            }
        } else {
            // Older bills have no certificate link yet, so it is requested from the server
            ghabzinoApiServer1.simpleCall<SettlementCertificateOutput>(
                "SettlementCertificateRequest",
                outputResult?.paymentObject?.bill?.transactionUniqueID?.let { TransactionUniqueIdRequest(it) }
            ) {
                // The URL is opened only if the response carries a certificate URL; otherwise the
                // tap does nothing visible.
                it?.certificateUrl?.let { url -> openUrl(url, mainActivity, null) }
            }
        }
    }

    override val extraItemsTitle: String? get() {
        // The title and the adapter below share one condition, so a heading never appears without
        // its list.
        return if (shouldInitTaxCalculations) "جزئیات عوارض سالیانه خودرو:" else null
    }

    override val extraItemsRvAdapter: ExtraItemsAdapter<*>? get() {
        if (shouldInitTaxCalculations) {
            val taxCalculations = outputResult?.paymentObject?.bill?.taxCalculations ?: emptyList()
            val adapter = ResultRowAdapter(taxCalculations, null, 1)
            return adapter
        }
        return null
    }

    fun setVersion2(version2: Boolean) {
        isVersion2 = version2
    }
}
