/*
 * Shows the details of one top-up purchase, a charge or an internet package, from the history, and
 * lets the user share its text, open its receipt or buy the same product again. A caller first
 * passes the detail answer to setOutput or setData, which store the payment object and the product
 * kind. onCreate then fills the header, a key/value list and the buttons from that stored object.
 * The rebuy button reserves the same product code and line number through the API, refreshing the
 * token first when needed. On success it navigates to TopUpFactorFragment with the reserve output.
 */
package ir.elrira.ghabzino.ui.fragment.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.reflect.TypeToken
import ir.elrira.pushsdk.helper.ShareHelper
import extensions.loadImage as load
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.FragmentHistoryDetailsBinding
import ir.elrira.ghabzino.model.api.PaymentObject
import ir.elrira.ghabzino.model.api.GetEndUserTopUpProductPurchaseHistoryDetailOutput
import ir.elrira.ayannetworking.api.WrappedPackage
import ir.elrira.ghabzino.model.api.TopUpProductReserveInput
import ir.elrira.ghabzino.model.api.TopUpProductReserveModel
import ir.elrira.ghabzino.model.api.TopUpProductReserveOutput
import ir.elrira.ghabzino.model.constant.KeyValue
import ir.elrira.ghabzino.ui.adapter.KeyValueAdapter
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.base.navigate
import ir.elrira.ghabzino.ui.fragment.result.TopUpFactorFragment
import ir.elrira.whygoogle.helper.UrlOpener
import ir.elrira.whygoogle.helper.clearAdapter
import ir.elrira.whygoogle.helper.formatAmount
import ir.elrira.whygoogle.helper.formatAmountWithSuffix
import ir.elrira.whygoogle.helper.isVisibleView
import ir.elrira.whygoogle.helper.setVisible
import ir.elrira.whygoogle.helper.wrap
import unnamed.AnalyticsLogger

class TopUpHistoryDetailsFragment :
    AyanFragment<FragmentHistoryDetailsBinding>() {

    /**
     * Null until setOutput or setData runs; sharing, receipt, rebuy and the view setup all reach
     * it through safe calls, so a missing value leaves the screen mostly empty rather than
     * failing.
     */
    var paymentObject: PaymentObject? = null
    /**
     * Holds "CHARGE" or "INTERNET" and only picks the label of the product row; rebuy derives the
     * kind from paymentObject.type instead.
     */
    var product: String? = null

    /** The purchase's detail answer: an internet package's (setOutput) or a charge's (setData). */
    fun setOutput(result: WrappedPackage<*, GetEndUserTopUpProductPurchaseHistoryDetailOutput>) {
        // Both setters read the same path and differ only in the product string they store.
        paymentObject = result.response?.Parameters?.PaymentObject
        product = "INTERNET"
    }

    fun setData(result: WrappedPackage<*, GetEndUserTopUpProductPurchaseHistoryDetailOutput>) {
        paymentObject = result.response?.Parameters?.PaymentObject
        product = "CHARGE"
    }
    override var pageTitle: String
        get() = "سوابق"
        set(value) {
            // The title of this page is fixed.
        }

    override fun showShareIcon(): Boolean = true

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHistoryDetailsBinding
        get() = FragmentHistoryDetailsBinding::inflate

    override fun getToolbarAction() {
        super.getToolbarAction()
        AnalyticsLogger.logEvent("billShareBtnOtherBills")
        // The share text may be null when no detail answer was set.
        ShareHelper.share(mainActivity(), paymentObject?.textToShare)
    }

    override fun onCreate() {
        super.onCreate()
        AnalyticsLogger.logEvent("seeHistoryDetailsScreen")

        setupActions()

        accessViews {
            // Copying the property into a local lets Kotlin smart-cast it to non-null after the
            // early return below.
            val paymentObject = paymentObject
            reInquiryLl.setText("{mdi-reload} خرید دوباره")
            // Falls back to the type's display name when there is no inquiry or it has no
            // description.
            val description = paymentObject?.inquiry?.description
                ?: paymentObject?.typeShowName
            topCl.inquiryDescription.setText(description)
            reInquiryLl.setVisible(paymentObject?.inquiry != null)
            // The divider shows only when both buttons are visible; receiptLl's visibility is not
            // set here, so it keeps whatever state the layout gave it.
            val isAllVisible = reInquiryLl.isVisibleView && receiptLl.isVisibleView
            btnDivider.setVisible(isAllVisible)
            // With no payment object, the remaining views keep their layout defaults.
            paymentObject ?: return@accessViews
            topCl.inquiryIcon.load(paymentObject.typeIcon)
            topCl.transactionDate.setText(paymentObject.transactionDateTime)
            topCl.amount.setText(paymentObject.purchaseInfo.amount.formatAmountWithSuffix(""))
            detailRv.clearAdapter()
            // Price and VAT are found by their Persian labels in the summary; the first match
            // wins, and a missing entry gives a row with a null value.
            val price =
                paymentObject.purchaseInfo.summary.firstOrNull { it.key == "قیمت" }?.value
            val percentage =
                paymentObject.purchaseInfo.summary.firstOrNull { it.key == "مالیات بر ارزش افزوده" }?.value
            // Rows appear in this order; the product row is labelled as a charge only when product
            // is "CHARGE", and any other value, null included, gives the internet label.
            val data = listOf(
                KeyValue(
                    "کد پیگیری",
                    paymentObject.traceNumber
                ),
                KeyValue(
                    "اپراتور",
                    paymentObject.purchaseInfo.operatorShowName
                ),
                KeyValue(
                    "سیم کارت",
                    paymentObject.purchaseInfo.simTypeShowName
                ),
                KeyValue(
                    "شماره خط",
                    paymentObject.purchaseInfo.lineNumber
                ),
                KeyValue(
                    if (product == "CHARGE") "شارژ" else "اینترنت",
                    paymentObject.purchaseInfo.product.title
                ),
                KeyValue(
                    "قیمت",
                    price
                ),
                KeyValue(
                    "مالیات بر ارزش افزوده",
                    percentage
                ),
                KeyValue(
                    "مبلغ قابل پرداخت",
                    paymentObject.purchaseInfo.amount.formatAmount()
                )
            )
            detailRv.setAdapter(
                KeyValueAdapter(
                    data,
                    true,
                    R.color.text_10
                )
            )
            topCl.description.setText(paymentObject.description)
            topCl.note.setText(paymentObject.note)
        }
    }

    private fun getTopUpProductReserve(productCode: String, lineNumber: String) {
        val ghabzinoApi2 = this.ghabzinoApi2
        val input = TopUpProductReserveInput(
            TopUpProductReserveModel(
                lineNumber,
                productCode
            ).wrap()
        )
        val callStatus = AyanCallStatus<TopUpProductReserveOutput> {
            success {
                // A success without parameters does nothing, so the user stays on this page.
                it.response?.parameters?.let { output ->
                    navigate(TopUpFactorFragment().apply {
                        // For example, type "TopUpCharge" gives "CHARGE" and any other type gives
                        // "INTERNET", whichever setter filled this page.
                        attachedProduct =
                            if (this@TopUpHistoryDetailsFragment.paymentObject?.type == "TopUpCharge") "CHARGE" else "INTERNET"
                        this.output = output
                    })
                }
            }
        }
        // Read once before a possible refresh, so both call paths use the same base URL.
        val defaultBaseUrl = ghabzinoApi2.defaultBaseUrl
        // An invalid, non-empty token is refreshed first; the call is made once that finishes.
        if (!ghabzinoApi2.checkTokenValidation(ghabzinoApi2.getUserToken?.invoke())
            && ghabzinoApi2.refreshToken != null
        ) {
            // With a null or empty token, no refresh is attempted and control falls through to the
            // direct call.
            if (!ghabzinoApi2.getUserToken?.invoke().isNullOrEmpty()) {
                ghabzinoApi2.refreshToken?.invoke(ghabzinoApi2.getUserToken?.invoke()) {
                    ghabzinoApi2.callSite(
                        object : TypeToken<TopUpProductReserveOutput>() {},
                        callStatus,
                        "TopUpProductReserve",
                        input,
                        null,
                        true,
                        null,
                        defaultBaseUrl
                    )
                }
                // Returning here keeps the direct call below from also running, which would
                // reserve twice.
                return
            }
        }
        ghabzinoApi2.callSite(
            object : TypeToken<TopUpProductReserveOutput>() {},
            callStatus,
            "TopUpProductReserve",
            input,
            null,
            true,
            null,
            defaultBaseUrl
        )
    }

    private fun setupActions() =
        accessViews {
            this.receiptLl.setOnClickListener { onBillReceiptClick(it) }
            reInquiryLl.setOnClickListener { onRebuyClick(it) }
        }

    private fun onBillReceiptClick(view: View) {
        AnalyticsLogger.logEvent("billReceiptBtn")
        // Nothing opens when there is no payment object or receipt URL.
        paymentObject?.receiptUrl?.let {
            UrlOpener.open(it, mainActivity())
        }
    }

    private fun onRebuyClick(view: View) {
        AnalyticsLogger.logEvent("rebuyBtn")
        // Reserves again with the stored product code and line number; a missing purchase info
        // makes the tap do nothing beyond the logged event.
        paymentObject?.purchaseInfo?.apply {
            getTopUpProductReserve(
                productCode,
                lineNumber
            )
        }
    }
}
