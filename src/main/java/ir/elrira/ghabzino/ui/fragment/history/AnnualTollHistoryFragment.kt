/*
 * Shows the details of one paid annual car toll bill and offers its receipt, a settlement
 * certificate download and sharing. The caller passes the payment record in through setPrevOutput
 * before onCreate runs. onCreate then fills the header and builds the key-value rows in detailRv,
 * and setupActions wires the buttons. The click handlers and the share action read the same output
 * field later, so they act on whatever record was set last.
 */
package ir.elrira.ghabzino.ui.fragment.history

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.gson.reflect.TypeToken
import ir.elrira.pushsdk.helper.ShareHelper
import extensions.loadImage
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.databinding.FragmentFreewayTollHistoryDetailsBinding
import ir.elrira.ghabzino.model.api.GetEndUserCarAnnualTollBillPaymentHistoryDetailOutput
import ir.elrira.ghabzino.model.api.SettlementCertificateRequestInput
import ir.elrira.ghabzino.model.api.SettlementCertificateRequestOutput
import ir.elrira.ghabzino.model.constant.KeyValue
import ir.elrira.ghabzino.ui.adapter.KeyValueAdapter
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.whygoogle.helper.changeVisibility
import ir.elrira.whygoogle.helper.formatAmount
import ir.elrira.whygoogle.helper.isVisible
import ir.elrira.whygoogle.helper.makeGone
import ir.elrira.whygoogle.helper.makeVisible
import ir.elrira.whygoogle.helper.openUrl
import ir.elrira.whygoogle.helper.setScrollListener
import ir.elrira.whygoogle.helper.setupLayout
import ir.elrira.whygoogle.helper.toPriceText
import unnamed.AnalyticsLogger

class AnnualTollHistoryFragment : AyanFragment<FragmentFreewayTollHistoryDetailsBinding>() {
    private fun setupActions() {
        accessViews {
            // The listener's flag drives the bottom button bar: true shows btnsLl and false hides
            // it.
            freewayRv.setScrollListener {
                if (it) {
                    btnsLl.makeVisible()
                } else {
                    btnsLl.makeGone()
                }
            }
            receiptLl.setOnClickListener {
                output?.paymentObject?.receiptUrl?.openUrl(mainActivity())
            }
            reInquiryLl.text = "{mdi-download} دریافت مفاصا حساب"
            reInquiryLl.setOnClickListener {
                val api = ghabzinoApi2
                // The input is null when the record, its bill or the transaction id is missing,
                // and the request is still sent with that null input.
                val input = output?.paymentObject?.bill?.transactionUniqueID?.let {
                    SettlementCertificateRequestInput(it)
                }
                // Only success is handled, and the download URL is opened only when the response
                // carries one.
                val callStatus = AyanCallStatus<SettlementCertificateRequestOutput> {
                    success {
                        it.response?.parameters?.downloadUrl?.openUrl(mainActivity())
                    }
                }
                // The base URL is read before any refresh, so both request paths go to the same
                // address.
                val baseUrl = api.defaultBaseUrl
                // An invalid token is refreshed first and the request is sent once it is renewed
                if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
                    // With no token at all the refresh is skipped, and the request falls through
                    // to the direct call below.
                    if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                        api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                            api.callSite(
                                object : TypeToken<SettlementCertificateRequestOutput>() {},
                                callStatus,
                                "SettlementCertificateRequest",
                                input,
                                null,
                                true,
                                null,
                                baseUrl
                            )
                        }
                        // Returning here stops the direct call below, which would otherwise send a
                        // second request alongside the one queued after the refresh.
                        return@setOnClickListener
                    }
                }
                // This call runs when the token is valid, when no refresh function is set, or when
                // the token is empty.
                api.callSite(
                    object : TypeToken<SettlementCertificateRequestOutput>() {},
                    callStatus,
                    "SettlementCertificateRequest",
                    input,
                    null,
                    true,
                    null,
                    baseUrl
                )
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFreewayTollHistoryDetailsBinding
        get() = FragmentFreewayTollHistoryDetailsBinding::inflate

    override var pageTitle: String
        get() = "سوابق عوارض سالیانه خودرو"
        set(value) {}

    override fun showShareIcon(): Boolean {
        return true
    }

    override fun getToolbarAction() {
        super.getToolbarAction()
        AnalyticsLogger.logEvent("billShareBtnAnnual")
        // When no record is set, null is passed as the text to share.
        ShareHelper.share(mainActivity(), output?.paymentObject?.textToShare)
    }

    /**
     * Holds the record every part of the screen renders and acts on; if it is still null at
     * onCreate, the header and rows stay empty.
     */
    var output: GetEndUserCarAnnualTollBillPaymentHistoryDetailOutput? = null

    /** The server's note on the record, shown as the screen opens when there is one. */
    var messageToShow: String = ""

    fun setPrevOutput(output: GetEndUserCarAnnualTollBillPaymentHistoryDetailOutput?) {
        this.output = output
    }

    override fun onCreate() {
        super.onCreate()
        if (messageToShow.isNotEmpty()) showMessage(messageToShow)
        setupActions()
        accessViews {
            // The bar starts visible, and the scroll listener from setupActions toggles it
            // afterwards.
            btnsLl.makeVisible()
            output?.let {
                topCl.amount.text = it.totalAmount.formatAmount("")
            }

            output?.paymentObject?.let { paymentObject ->
                btnDivider.changeVisibility(reInquiryLl.isVisible() && receiptLl.isVisible())
                topCl.inquiryIcon.loadImage(paymentObject.billTypeIcon)

                // The inquiry description is preferred, with the bill type name as the fallback.
                topCl.title.text =
                    paymentObject.inquiry?.description
                        ?: paymentObject.billTypeShowName

                topCl.dateTime.text =
                    paymentObject.transactionDateTime.split(" ").run {
                        // The string is split on spaces: "A B C" gives "A  B" with two spaces and
                        // drops the rest, while a string with no space is shown whole.
                        if (this.size > 1) "${this[0]}  ${this[1]}" else this[0]
                    }

                // This record uses the key-value list, so the other list is hidden.
                freewayRv.makeGone()
                detailRv.makeVisible()
                topCl.description.text = paymentObject.description
                topCl.note.text = paymentObject.note
                detailRv.setupLayout()

                val traceNumber = paymentObject.traceNumber
                val plate = paymentObject.inquiry.valueShowName
                val ownerName = paymentObject.bill.fullName
                val arrears = paymentObject.bill.debt.toPriceText()
                val frazzle = paymentObject.bill.frazzle.toPriceText()
                val fine = paymentObject.bill.penalty.toPriceText()
                val fee = paymentObject.bill.fee.toPriceText()
                val totalAmount = output?.let { it.totalAmount.toPriceText() }

                // Rows appear in this fixed order, and only the tracking code row can be copied.
                val dataDetail = arrayOf(
                    KeyValue("کد پیگیری", traceNumber, canCopy = true),
                    KeyValue("پلاک ماشین", plate),
                    KeyValue("مالک", ownerName),
                    KeyValue("عوارض", arrears),
                    KeyValue("استهلاک", frazzle),
                    KeyValue("جریمه", fine),
                    KeyValue("کارمزد", fee),
                    KeyValue("مجموع پرداختی", totalAmount),
                )

                val keyValueAdapter = KeyValueAdapter(dataDetail.toList())
                detailRv.setAdapter(keyValueAdapter)
            }
        }
    }
}
