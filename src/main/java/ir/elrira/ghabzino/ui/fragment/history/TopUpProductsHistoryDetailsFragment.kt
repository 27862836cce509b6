/*
 * Shows a past top-up purchase and lets the user buy the same product again. `setOutput` must run
 * before the getters are read, because they all go through `output` or `outputResult`. A type of
 * "TopUpCharge" picks the charge wording, the TCI event and "CHARGE"; any other type, null
 * included, is treated as an internet package with TIPI. Buying again reports an event and
 * reserves the product by code and line number. A successful reservation opens
 * `TopUpFactorFragment`, while a failure only reports an analytics event.
 */
package ir.elrira.ghabzino.ui.fragment.history

import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.fragment.result.topup.TopUpFactorFragment
import ir.elrira.networking.callTopUpProductReserve
import unnamed.Inquiry
import unnamed.SummaryItem
import unnamed.TopUpOutput
import ir.elrira.ghabzino.model.api.TopUpProductReserveInput
import unnamed.TopUpProductReserveModel
import unnamed.formatPrice
import unnamed.openUrl
import unnamed.toJson
import unnamed.amount

class TopUpProductsHistoryDetailsFragment : BaseHistoryDetailsFragment(), AnalyticsEvents.TopUpEvents {

    /**
     * Typed copy of the same response held in `outputResult`, kept so purchase fields can be read;
     * until `setOutput` runs it is null, and every getter falls back to null or its else-branch.
     */
    private var output: TopUpOutput? = null

    fun setOutput(output: TopUpOutput?) {
        // Both fields get the same object, so base-class code reading `outputResult` and this
        // class's getters describe the same payment.
        outputResult = output
        this.output = output
    }

    override val billTypeShowName: String
        get() = "$topUpTitle ${output?.paymentObject?.purchaseInfo?.OperatorShowName}"

    /**
     * Only the exact string "TopUpCharge" selects the first label; any other value, null included,
     * selects the second.
     */
    private val topUpTitle: String
        get() = if (output?.paymentObject?.type == "TopUpCharge") "شارژ" else "بسته اینترنت"

    /**
     * Always returns eight rows in this order, rebuilt on each access; a row whose source field is
     * null is still added with a null value.
     */
    override val extraInfo: List<SummaryItem> get() {
        val summaryList = mutableListOf<SummaryItem>()

        val traceNumber = SummaryItem("کد پیگیری", outputResult?.paymentObject?.traceNumber)
        summaryList.add(traceNumber)

        val operator = SummaryItem("اپراتور", output?.paymentObject?.purchaseInfo?.OperatorShowName)
        summaryList.add(operator)

        val simType = SummaryItem("سیم کارت", output?.paymentObject?.purchaseInfo?.SimTypeShowName)
        summaryList.add(simType)

        val lineNumber = SummaryItem("شماره خط", output?.paymentObject?.purchaseInfo?.LineNumber)
        summaryList.add(lineNumber)

        val productTitle = SummaryItem(topUpTitle, output?.paymentObject?.purchaseInfo?.Product?.title)
        summaryList.add(productTitle)

        // Price and tax are formatted only when `Product` is present; otherwise their rows carry
        // null.
        val productPrice = SummaryItem("قیمت", output?.paymentObject?.purchaseInfo?.Product?.let { it.price.formatPrice("ریال") })
        summaryList.add(productPrice)

        val productTax = SummaryItem("مالیات بر ارزش افزوده", output?.paymentObject?.purchaseInfo?.Product?.let { it.tax.formatPrice("ریال") })
        summaryList.add(productTax)

        // The payable amount comes from `purchaseInfo` itself rather than from `Product`, so it
        // can show even when `Product` is null.
        val amount = SummaryItem("مبلغ قابل پرداخت", output?.paymentObject?.purchaseInfo?.let { it.Amount.formatPrice("ریال") })
        summaryList.add(amount)

        return summaryList
    }

    override val inquiryTypeObj: Inquiry? get() = output?.paymentObject?.inquiry

    /**
     * The buy-again button is shown only when the stored payment carries an inquiry.
     */
    override val secondOptionBtnVisibility: Boolean get() {
        return outputResult?.paymentObject?.inquiry != null
    }

    override val secondOptionBtnText: String get() = "خرید دوباره"

    override val inquiryType: String? get() {
        return output?.paymentObject?.inquiry?.type
    }

    override fun onConfirmAndContinueBtnClicked() {
        reportPaymentReceiptDownloadEvent(productEventNameAbbreviation)
        outputResult?.paymentObject?.receiptUrl?.let {
            it.openUrl(mainActivity, null)
        }
    }

    /**
     * When `purchaseInfo` is null, nothing past the super call happens: no event is reported and
     * nothing is reserved.
     */
    override fun onSecondOptionBtnClicked() {
        super.onSecondOptionBtnClicked()
        outputResult?.paymentObject?.purchaseInfo?.apply {
            if (output?.paymentObject?.type == "TopUpCharge") {
                reportBuyAgainTopUpEvent(ProductEventNameAbbreviation.TCI)
            } else {
                reportBuyAgainTopUpEvent(ProductEventNameAbbreviation.TIPI)
            }
            // Inside `apply`, `ProductCode` and `LineNumber` resolve against `purchaseInfo`.
            getTopUpProductReserve(ProductCode, LineNumber)
        }
    }

    private fun getTopUpProductReserve(productCode: String, lineNumber: String) {
        // The JSON is built once and is both sent in the request and handed to the factor screen,
        // so both get identical input.
        val reserveInputJson = TopUpProductReserveModel(lineNumber, productCode).toJson()
        ghabzinoApiServer1.callTopUpProductReserve(TopUpProductReserveInput(reserveInputJson)) {
            // Computed once before the callbacks are set, so success and failure reports use the
            // same event.
            val event = if (outputResult?.paymentObject?.type == "TopUpCharge") {
                ProductEventNameAbbreviation.TCI
            } else {
                ProductEventNameAbbreviation.TIPI
            }
            // Null when `Product` or its operator is missing; a null payment type is passed as an
            // empty string.
            val productEventName = outputResult?.paymentObject?.purchaseInfo?.Product?.operator?.let { operator ->
                operator.getProductEventNameByBillType(this@TopUpProductsHistoryDetailsFragment.output?.paymentObject?.type.orEmpty())
            }
            // A null holder ends the call quietly, with no event and no navigation.
            success { reserveHolder ->
                reserveHolder?.let { holder ->
                    reportPreBillSuccessEvent(event, holder.reserveInfo?.amount, "history", productEventName, null)
                    val topUpFactorFragment = TopUpFactorFragment()
                    topUpFactorFragment.factor = holder
                    topUpFactorFragment.amount = holder.reserveInfo?.amount
                    topUpFactorFragment.productName = if (outputResult?.paymentObject?.type == "TopUpCharge") "CHARGE" else "INTERNET"
                    topUpFactorFragment.productEventName = event.name
                    topUpFactorFragment.inputForReserveTopUpProduct = reserveInputJson
                    start(topUpFactorFragment, null)
                }
            }
            failure { failure ->
                reportPreBillFailEvent(
                    event,
                    outputResult?.paymentObject?.purchaseInfo?.Product?.price,
                    "history",
                    productEventName,
                    failure.failureCode,
                    failure.failureMessage,
                    null
                )
            }
        }
    }
}
