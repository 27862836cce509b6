/*
 * Adds an instant-settlement flow to bill history details and forwards every settlement analytics
 * hook to AnalyticsEventReporter. Tapping the second option button, shown only when the bill is
 * valid for settlement, runs a server pre-check for the history record and passes the returned
 * CreditBalanceInfo to a terms sheet. From that sheet the user can request settlement directly, go
 * to the bank (which is only logged here), or charge the wallet. Charging opens
 * ChargeWalletFragment. After a successful in-app charge the pre-check runs again, and settlement
 * is requested only if credit now suffices. Subclasses supply outputResult and may override
 * billSettlementProductItem for the product lookup.
 */
package ir.elrira.ghabzino.ui.fragment.history

import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.bottomSheet.BillSettlementTermsAndConditionsBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.TypedErrorBottomSheet
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.networking.callBillSettlementByHistoryRequest
import unnamed.AnalyticsEventReporter
import unnamed.AppUtils
import unnamed.BillProductCatalog
import unnamed.BillSettlementSaveData
import unnamed.CreditBalanceInfo
import unnamed.HistoryIdRequest
import unnamed.HistoryInput
import unnamed.NajiCallBackModel
import unnamed.SummaryItem
import unnamed.formatAmount
import unnamed.toJsonString
import unnamed.amount
import unnamed.billID
import unnamed.billTypeShowName
import unnamed.description
import unnamed.note
import unnamed.paymentID
import unnamed.recordNumber
import unnamed.traceNumber
import unnamed.transactionDateTime

abstract class BillsHistoryDetailsFragment : BaseHistoryDetailsFragment(),
    AnalyticsEvents.SettlementEvents {

    /**
     * Referer label for settlement events; the calls in this class pass the literal "history"
     * instead of reading this field.
     */
    override var eventReferer: String? = "history"
    /**
     * Key looked up in BillProductCatalog when building the wallet-charge callback model; it stays
     * empty unless a subclass overrides it.
     */
    open val billSettlementProductItem: String = ""

    /**
     * Asks the server to settle the bill of this history record, and sends -1 as the ID when there
     * is no payment object. Success logs the success event and shows a confirmation sheet. Failure
     * only logs the fail event and shows the user nothing.
     */
    private fun callBillSettlementRequest() {
        ghabzinoApiServer1.callBillSettlementByHistoryRequest(HistoryIdRequest(outputResult?.paymentObject?.ID ?: -1)) {
            success {
                reportBillPaymentTypeSettlementSuccessEvent(
                    productEventNameAbbreviation,
                    "history"
                )
                TypedErrorBottomSheet(
                    mainActivity,
                    "000P00",
                    "پرداخت برای تسویه آنی با موفقیت انجام شد."
                ).show()
            }
            failure {
                reportBillPaymentTypeSettlementFailEvent(
                    productEventNameAbbreviation,
                    "history"
                )
            }
        }
    }

    /**
     * Returns early on a null pre-check result, so a missing result opens no sheet. The sheet
     * receives the rules, the needed and total amounts and the wallet balance. Its three callbacks
     * lead to the bank report, wallet charging and direct settlement.
     */
    private fun showSettlementTermsSheet(info: CreditBalanceInfo?) {
        if (info == null) return
        // Inside with, this is the CreditBalanceInfo, so the fragment's productEventName has to be
        // reached through the labelled this.
        with(info) {
            BillSettlementTermsAndConditionsBottomSheet(
                context = mainActivity,
                rules = this.description,
                amount = this.neededCreditAmount,
                najiWalletBalance = this.najiWalletBalance,
                totalAmount = this.totalAmount,
                productEventName = this@BillsHistoryDetailsFragment.productEventName,
                chargeNeeded = this.insufficientCreditBalanceAmount,
                onButtonClickedCallback = { reportGoBankSettlement(info) },
                chargeWalletCallback = { openChargeWallet(info, it) },
                requestBillSettlementCallback = { reportSettlementAndRequest() }
            ).show()
        }
    }

    /**
     * Runs after a wallet charge and settles only when a pre-check result exists and no longer
     * flags insufficient credit. In every other case nothing happens and the user gets no
     * feedback.
     */
    private fun settleIfSufficientCredit(info: CreditBalanceInfo?) {
        if (info != null && !info.insufficientCreditBalanceAmount) callBillSettlementRequest()
    }

    /**
     * Logs the go-to-bank choice with "wallet" and "history" as its type labels, passing the total
     * and fee amounts from the balance info.
     */
    private fun reportGoBankSettlement(info: CreditBalanceInfo) {
        reportGoBankSettlementEvent(
            productEventNameAbbreviation,
            "wallet",
            "history",
            info.totalAmount,
            info.feeAmount
        )
    }

    /**
     * Direct settlement from the terms sheet logs the payment-type event first and then sends the
     * request.
     */
    private fun reportSettlementAndRequest() {
        reportBillPaymentTypeSettlementEvent(productEventNameAbbreviation, "history")
        callBillSettlementRequest()
    }

    /**
     * neededCreditAmount comes from the sheet's charge callback; when it is null, the amount from
     * the pre-check is used instead.
     */
    private fun openChargeWallet(info: CreditBalanceInfo, neededCreditAmount: Long? = null) {
        reportBillPaymentTypeSettlementEvent(
            event = productEventNameAbbreviation,
            referer = "history"
        )
        val neededAmount = neededCreditAmount ?: info.neededCreditAmount
        // Serialised snapshot of the bill that the charge flow carries as its callback payload.
        // Missing bill and payment IDs become empty strings, a missing inquiry ID and amount
        // become 0, and HistoryID stays nullable.
        val najiOjectStringValue = BillSettlementSaveData(
            BillID = outputResult?.paymentObject?.bill?.billID ?: "",
            PaymentID = outputResult?.paymentObject?.bill?.paymentID ?: "",
            InquiryID = inquiryHistory?.ID ?: 0,
            HistoryID = outputResult?.paymentObject?.ID,
            Amount = totalPaymentAmount ?: 0,
            isFromInquiry = false,
            ProductEventName = productEventName
        ).toJsonString()
        // This local value shadows the inherited productEventNameAbbreviation. The callback model
        // therefore carries the catalog's abbreviation for billSettlementProductItem, while the
        // event logged above used the inherited value.
        val productEventNameAbbreviation = BillProductCatalog.getProduct(
            billSettlementProductItem,
            mainActivity
        ).eventNameAbbreviation
        val chargeWalletFragment = ChargeWalletFragment()
        chargeWalletFragment.setPrimaryValuesForChargeWallet(
            neededAmount,
            NajiCallBackModel(
                najiOjectStringValue,
                "BILL_SETTLEMENT",
                null,
                null,
                null,
                "تسویه آنی قبوض",
                productEventNameAbbreviation
            ),
            null,
            "تسویه آنی قبوض",
            null,
            null,
            null,
            productEventName,
            "settlement",
            "history",
            inAppChargeSuccessCallback = {
                // Re-check the credit balance after charging and settle only if it now suffices
                AppUtils.billSettlementByHistoryPreCheck(
                    Api = ghabzinoApiServer1,
                    input = HistoryInput(outputResult?.paymentObject?.ID ?: -1),
                    doNext = {
                        settleIfSufficientCredit(it)
                    }
                )
            }
        )
        // This only navigates to the charge screen; settlement happens later, through
        // inAppChargeSuccessCallback.
        start(chargeWalletFragment, null)
    }

    /**
     * This override and every report override below pass their arguments unchanged to the matching
     * AnalyticsEventReporter call.
     */
    override fun reportPaymentCallbackSettlementSuccessEvent(
        event: ProductEventNameAbbreviation,
        najiOjectType: String,
        paymentType: String?,
        NajiPaymentAmount: Long?,
        DeservePaymentAmount: Long?
    ) {
        AnalyticsEventReporter.reportPaymentCallbackSettlementSuccess(
            event,
            najiOjectType,
            paymentType,
            NajiPaymentAmount,
            DeservePaymentAmount
        )
    }

    override fun reportPaymentCallbackSettlementFailEvent(
        event: ProductEventNameAbbreviation,
        najiOjectType: String
    ) {
        AnalyticsEventReporter.reportPaymentCallbackSettlementFail(
            event,
            najiOjectType
        )
    }

    override fun reportBillPaymentTypeSettlementEvent(
        event: ProductEventNameAbbreviation,
        referer: String
    ) {
        AnalyticsEventReporter.reportBillPaymentTypeSettlement(
            event,
            referer
        )
    }

    override fun reportBillPaymentTypeSettlementSuccessEvent(
        event: ProductEventNameAbbreviation,
        referer: String
    ) {
        AnalyticsEventReporter.reportBillPaymentTypeSettlementSuccess(
            event,
            referer
        )
    }

    override fun reportBillPaymentTypeSettlementFailEvent(
        event: ProductEventNameAbbreviation,
        referer: String
    ) {
        AnalyticsEventReporter.reportBillPaymentTypeSettlementFail(
            event,
            referer
        )
    }

    override fun reportBillPaymentTypeNoSettlementEvent(event: ProductEventNameAbbreviation) {
        AnalyticsEventReporter.reportBillPaymentTypeNoSettlement(
            event
        )
    }

    override fun reportGoBankSettlementEvent(
        event: ProductEventNameAbbreviation,
        najiOjectType: String?,
        paymentType: String?,
        walletBalance: Long?,
        amount: Long?
    ) {
        // Unlike the other report overrides, this one also passes the fragment itself to the
        // reporter.
        AnalyticsEventReporter.reportGoBankSettlement(
            this,
            event,
            najiOjectType,
            paymentType,
            walletBalance,
            amount
        )
    }

    override fun reportWalletCreditCheckEvent(
        event: ProductEventNameAbbreviation,
        neededCreditAmount: Long
    ) {
        AnalyticsEventReporter.reportWalletCreditCheck(
            event,
            neededCreditAmount
        )
    }

    /**
     * Prefers the bill's display name, then falls back to the payment object's name, then to an
     * empty string.
     */
    override val billTypeShowName: String get() {
        return outputResult?.paymentObject?.bill?.billTypeShowName ?: outputResult?.paymentObject?.billTypeShowName
        ?: ""
    }

    /**
     * Rebuilt from outputResult on every read. Any missing field leaves its item's value null, and
     * the amount is formatted with a rial suffix.
     */
    override val extraInfo get() = listOf(
        SummaryItem("مبلغ", outputResult?.paymentObject?.bill?.let { it.amount.formatAmount("ریال") }),
        SummaryItem("زمان", outputResult?.paymentObject?.bill?.transactionDateTime),
        SummaryItem("شناسه قبض", outputResult?.paymentObject?.bill?.billID),
        SummaryItem("شناسه پرداخت", outputResult?.paymentObject?.bill?.paymentID),
        SummaryItem("شناسه پرونده", outputResult?.paymentObject?.bill?.recordNumber),
        SummaryItem("کد پیگیری", outputResult?.paymentObject?.bill?.traceNumber)
    )

    /**
     * The list always has two entries, the bill description and then its note, each an empty
     * string when absent.
     */
    override val messages get() = listOf(
        outputResult?.paymentObject?.bill?.description ?: "",
        outputResult?.paymentObject?.bill?.note ?: ""
    )

    override val secondOptionBtnText get() = "تسویه آنی"

    /**
     * Only a validForSettlement of true shows the button; false and null both hide it.
     */
    override val secondOptionBtnVisibility get() =
        outputResult?.paymentObject?.bill?.validForSettlement == true

    /**
     * Runs the base click behaviour first, then the settlement pre-check, and opens the terms
     * sheet with the result.
     */
    override fun onSecondOptionBtnClicked() {
        super.onSecondOptionBtnClicked()
        AppUtils.billSettlementByHistoryPreCheck(
            Api = ghabzinoApiServer1,
            input = HistoryInput(outputResult?.paymentObject?.ID ?: -1),
            doNext = {
                showSettlementTermsSheet(it)
            }
        )
    }
}
