/*
 * Shows the detail of one municipality toll bill payment from history. The caller hands the
 * payment output over through setOutputOf. onCreate then reads it once to fill the header card,
 * show or hide the receipt and re-inquiry buttons, and build the key/value list. The toolbar share
 * action and both button handlers read the same output again when tapped. If output is null, the
 * header and list are left unfilled, and the buttons row is still shown by onCreate.
 */
package ir.elrira.ghabzino.ui.fragment.history

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.pushsdk.helper.ShareHelper
import extensions.loadImage as load
import ir.elrira.ghabzino.databinding.FragmentFreewayTollHistoryDetailsBinding
import ir.elrira.ghabzino.model.api.GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailOutput
import ir.elrira.ghabzino.model.constant.KeyValue
import ir.elrira.ghabzino.model.constant.performActionOnInquiryHistoryClick
import ir.elrira.ghabzino.ui.adapter.KeyValueAdapter
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.whygoogle.helper.clearItemDecorations
import ir.elrira.whygoogle.helper.formatAmount
import ir.elrira.whygoogle.helper.formatWithoutTag
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.isVisible
import ir.elrira.whygoogle.helper.onEmptyStateChange
import ir.elrira.whygoogle.helper.open
import ir.elrira.whygoogle.helper.setVisible
import ir.elrira.whygoogle.helper.show
import unnamed.AnalyticsLogger

class MunicipalityHistoryDetailFragment : AyanFragment<FragmentFreewayTollHistoryDetailsBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFreewayTollHistoryDetailsBinding
        get() = FragmentFreewayTollHistoryDetailsBinding::inflate

    override fun showShareIcon(): Boolean = true

    /**
     * The share text comes from the payment's textToShare. When output or its paymentObject is
     * null, null is passed on.
     */
    override fun getToolbarAction() {
        super.getToolbarAction()
        AnalyticsLogger.log("billShareBtnMunicipality")
        ShareHelper.share(mainActivity(), output?.paymentObject?.textToShare)
    }

    var output: GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailOutput? = null

    /**
     * The property's own setter already compiles to setOutput, so this explicit setter needs a
     * different JVM name to avoid a signature clash.
     */
    @JvmName("setOutputOf")
    fun setOutput(output: GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailOutput?) {
        this.output = output
    }
    /**
     * The setter ignores every assignment, so the title is always this fixed text.
     */
    override var pageTitle: String
        get() = "سوابق عوارض شهرداری ملک"
        set(value) {}

    private fun setupActions() {
        accessViews {
            // Registered before onCreate assigns the adapter; the buttons row is hidden while the
            // list is empty and shown otherwise.
            freewayRv.onEmptyStateChange {
                if (it) {
                    btnsLl.hide()
                } else {
                    btnsLl.show()
                }
            }
            // Nothing opens when there is no receipt URL, and onCreate hides this button in that
            // case.
            receiptLl.setOnClickListener {
                AnalyticsLogger.log("billReceiptBtn")
                output?.paymentObject?.receiptUrl?.let {
                    it.open(this@MunicipalityHistoryDetailFragment.mainActivity())
                }
            }
            reInquiryLl.setOnClickListener {
                AnalyticsLogger.log("billReInquiryBtn")
                // The inquiry's own type selects the action, and the whole inquiry is passed along
                // with it.
                output?.paymentObject?.inquiry?.let {

                    performActionOnInquiryHistoryClick(
                        it.type,
                        this@MunicipalityHistoryDetailFragment.mainActivity(),
                        it
                    )

                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // setupActions runs first so the empty-state listener is in place before the adapter is
        // assigned below.
        setupActions()
        accessViews {
            btnsLl.show()

            output?.let {
                topCl.amount.text = it.totalAmount.formatAmount("")
            }

            output?.paymentObject?.let { paymentObject ->

                receiptLl.setVisible(paymentObject.receiptUrl != null)
                reInquiryLl.setVisible(paymentObject.inquiry != null)

                // The divider is shown only when both buttons are visible. With a receipt URL but
                // no inquiry, it stays hidden.
                btnDivider.setVisible(reInquiryLl.isVisible() && receiptLl.isVisible())

                topCl.inquiryIcon.load(paymentObject.billTypeIcon)

                // The title falls back to billTypeShowName when there is no inquiry or its
                // description is null.
                topCl.title.text = paymentObject.inquiry?.description
                    ?: paymentObject.billTypeShowName
                // Date and time parts are shown separated by a double space
                val transaction = paymentObject.transactionDateTime.split(" ")
                // Only the first two space-separated parts are kept, so anything after a second
                // space is dropped. A value without a space is shown unchanged.
                if (transaction.size > 1) {
                    topCl.dateTime.text = "${transaction[0]}  ${transaction[1]}"
                } else {
                    topCl.dateTime.text = transaction[0]
                }
                topCl.description.text = paymentObject.description
                topCl.note.text = paymentObject.note

                freewayRv.clearItemDecorations()
                // Rows appear in the listed order, and only the first two are bold. These amounts
                // come from the bill and use formatWithoutTag, while the header shows output's
                // totalAmount through formatAmount with an empty tag.
                freewayRv.adapter = KeyValueAdapter(
                    listOf(
                        KeyValue("کد پیگیری", paymentObject.traceNumber, isBold = true),
                        KeyValue("نام", paymentObject.bill.fullName, isBold = true),
                        KeyValue("ادرس", paymentObject.bill.address),
                        KeyValue("طبقه", paymentObject.bill.floor),
                        KeyValue("کد ملی", paymentObject.bill.nationalCode),
                        KeyValue("نوع قبض", paymentObject.bill.billTypeShowName),
                        KeyValue("مبلغ", paymentObject.bill.amount.formatWithoutTag()),
                        KeyValue("کارمزد", paymentObject.bill.fee.formatWithoutTag()),
                        KeyValue(
                            "مبلغ پرداختی", paymentObject.bill.totalAmount.formatWithoutTag()
                        )
                    ), true
                )
            }
        }
    }

}
