/*
 * Decides whether a bill is settled from the wallet before it moves on to the cart. When
 * validForSettlement is true, the confirm button opens a payment-type bottom sheet; otherwise it
 * goes straight to the cart. Short credit starts a wallet charge, and the charge callback checks
 * credit again. Enough credit sends the settlement request, whose callback sets isSettlement and
 * then continues to the cart. Each branch also reports an analytics event through
 * AnalyticsEventReporter.
 */
package ir.elrira.ghabzino.ui.fragment.result

import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import ir.elrira.ghabzino.ui.bottomSheet.SelectBillPaymentTypeBottomSheet
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment

import unnamed.AnalyticsEventReporter
import unnamed.BillPaymentInput2
import unnamed.BillPaymentInput3
import unnamed.BillSettlementApi
import unnamed.BillSettlementSaveData
import unnamed.CreditOutput
import unnamed.NajiCallBackModel
import unnamed.ProductModel
import unnamed.toJsonString
import androidx.viewbinding.ViewBinding

abstract class BillsSettlementFragment<VB : ViewBinding> : BaseResultFragment<VB>(),
    AnalyticsEvents.SettlementEvents {

    abstract val billID: String
    abstract val paymentID: String
    abstract fun continueProcedureForAddBillsToCart()
    abstract val validForSettlement: Boolean
    abstract val billSettlementProduct: ProductModel

    /**
     * Called only from the wallet-charge callback, so the credit check runs again against the
     * balance after charging instead of reusing the earlier pre-check.
     */
    private fun requestBillSettlementPreCheck() {
        BillSettlementApi.preCheckByInquiry(
            ghabzinoApiServer = ghabzinoApiServer1,
            input = BillPaymentInput2(
                billID = billID, paymentID = paymentID
            )
        ) { result: CreditOutput? ->
            handleBillSettlementPreCheckResult(result)
        }
    }

    /**
     * A null result does nothing: no event is reported and the cart step is never reached. If
     * credit is still short, only a fail event is reported and the flow stops there.
     */
    private fun handleBillSettlementPreCheckResult(
        result: CreditOutput?,
    ) {
        result?.let {
            if (it.insufficientCreditBalanceAmount) {
                reportPaymentCallbackSettlementFailEvent(
                    productEventNameAbbreviation = productEventNameAbbreviation, from = "inquiry"
                )
            } else {
                callBillSettlementRequest(it)
            }
        }
    }

    /**
     * The success event is reported before the request is sent. The inquiry ID falls back to 0
     * when there is no inquiry history.
     */
    private fun callBillSettlementRequest(it: CreditOutput) {
        reportPaymentCallbackSettlementSuccessEvent(
            productEventNameAbbreviation = productEventNameAbbreviation,
            from = "inquiry",
            to = "wallet",
            totalAmount = it.totalAmount,
            feeAmount = it.feeAmount
        )
        BillSettlementApi.request(
            ghabzinoApiServer = ghabzinoApiServer1,
            input = BillPaymentInput3(
                billID = billID,
                inquiryID = inquiryHistory?.ID ?: 0,
                paymentID = paymentID,
            )
        ) {
            markSettlementAndContinue()
        }
    }

    /**
     * The sheet takes two callbacks. The first continues to the cart without settling. The second
     * passes back the pre-check output and an optional charge amount chosen in the sheet.
     */
    private fun startBillSettlementPaymentProcedure() {
        SelectBillPaymentTypeBottomSheet(
            activity = mainActivity,
            billID = billID,
            paymentID = paymentID,
            productEventNameAbbreviation = productEventNameAbbreviation,
            {
                continueProcedureForAddBillsToCart()
            }
        ) { output: CreditOutput, chargeAmount: Long? ->
            onSettlementPreCheckResult(output, chargeAmount)
        }.show()
    }

    /**
     * The flag is set before the cart step runs, so that step already sees the bill as settled.
     */
    private fun markSettlementAndContinue() {
        isSettlement = true
        continueProcedureForAddBillsToCart()
    }

    /**
     * The go-bank event is reported from wallet to inquiry on both branches, before credit is
     * checked.
     */
    private fun onSettlementPreCheckResult(
        billSettlementPreCheckOutput: CreditOutput,
        chargeAmount: Long?,
    ) {
        reportGoBankSettlementEvent(
            productEventNameAbbreviation = productEventNameAbbreviation,
            from = "wallet",
            to = "inquiry",
            totalAmount = billSettlementPreCheckOutput.totalAmount,
            feeAmount = billSettlementPreCheckOutput.feeAmount
        )
        billSettlementPreCheckOutput.let { result ->
            if (result.insufficientCreditBalanceAmount) {
                // The charge amount prefers the sheet's chargeAmount and falls back to
                // neededCreditAmount. For example, a null chargeAmount with neededCreditAmount
                // 50000 charges 50000.
                start(ChargeWalletFragment().also {
                    // The save data is serialized to JSON with isFromInquiry set to true. Amount
                    // is totalPaymentAmount, or 0 when that value is null.
                    it.setPrimaryValuesForChargeWallet(
                        chargeAmount ?: result.neededCreditAmount,
                        NajiCallBackModel(
                            BillSettlementSaveData(
                                BillID = billID,
                                PaymentID = paymentID,
                                InquiryID = inquiryHistory?.ID ?: 0,
                                Amount = totalPaymentAmount?.toLong() ?: 0,
                                isFromInquiry = true,
                                ProductEventName = productEventName
                            ).toJsonString(),
                            "BILL_SETTLEMENT",
                            "",
                            "",
                            null,
                            "\u062a\u0633\u0648\u06cc\u0647 \u0622\u0646\u06cc \u0642\u0628\u0648\u0636",
                            billSettlementProduct.eventNameAbbreviation
                        ),
                        null,
                        "\u062a\u0633\u0648\u06cc\u0647 \u0622\u0646\u06cc \u0642\u0628\u0648\u0636",
                        null,
                        null,
                        null,
                        productEventName,
                        "settlement",
                        "inquiry"
                    ) {
                        // After the charge, the flow goes back through
                        // requestBillSettlementPreCheck. If credit is short a second time, a fail
                        // event is reported instead of opening another charge.
                        requestBillSettlementPreCheck()
                    }
                }, null)
            } else {
                // Enough credit leads straight to the settlement request without charging the
                // wallet.
                callBillSettlementRequest(result)
            }
        }
    }

    /**
     * Each report override forwards its arguments unchanged to the matching AnalyticsEventReporter
     * call.
     */
    override fun reportBillPaymentTypeNoSettlementEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
    ) {
        AnalyticsEventReporter.reportBillPaymentTypeNoSettlement(productEventNameAbbreviation)
    }

    override fun reportBillPaymentTypeSettlementEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        modalType: String,
    ) {
        AnalyticsEventReporter.reportBillPaymentTypeSettlement(productEventNameAbbreviation, modalType)
    }

    override fun reportBillPaymentTypeSettlementFailEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        modalType: String,
    ) {
        AnalyticsEventReporter.reportBillPaymentTypeSettlementFail(productEventNameAbbreviation, modalType)
    }

    override fun reportBillPaymentTypeSettlementSuccessEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        modalType: String,
    ) {
        AnalyticsEventReporter.reportBillPaymentTypeSettlementSuccess(productEventNameAbbreviation, modalType)
    }

    override fun reportGoBankSettlementEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        from: String?,
        to: String?,
        totalAmount: Long?,
        feeAmount: Long?,
    ) {
        // Unlike the other reports, this one also passes this fragment as its first argument.
        AnalyticsEventReporter.reportGoBankSettlement(
            this, productEventNameAbbreviation, from, to, totalAmount, feeAmount
        )
    }

    override fun reportPaymentCallbackSettlementFailEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        from: String,
    ) {
        AnalyticsEventReporter.reportPaymentCallbackSettlementFail(productEventNameAbbreviation, from)
    }

    override fun reportPaymentCallbackSettlementSuccessEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        from: String,
        to: String?,
        totalAmount: Long?,
        feeAmount: Long?,
    ) {
        AnalyticsEventReporter.reportPaymentCallbackSettlementSuccess(
            productEventNameAbbreviation, from, to, totalAmount, feeAmount
        )
    }

    override fun reportWalletCreditCheckEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        creditAmount: Long,
    ) {
        AnalyticsEventReporter.reportWalletCreditCheck(productEventNameAbbreviation, creditAmount)
    }

    /**
     * The referer stays "inquiry" unless a subclass or caller assigns another value.
     */
    override var eventReferer: String? = "inquiry"

    /**
     * Returning here keeps the settlement path from also going to the cart right away. On that
     * path the cart step runs later, from the sheet's callback or after settlement.
     */
    override fun onConfirmAndContinueBtnClicked() {
        // validForSettlement is supplied by the subclass and decides whether the settlement sheet
        // is offered at all.
        if (validForSettlement) {
            return startBillSettlementPaymentProcedure()
        }
        // When settlement is not offered, the bill goes straight to the cart and isSettlement is
        // left unchanged.
        continueProcedureForAddBillsToCart()
    }
}
