/*
 * Pays a set of bill ids with the card details the base screen gathers, then shows a success or
 * failure result sheet. newInstance fills in the ids, product type, purchase type, title, summary
 * rows and amount, and stores paymentFinished. That callback receives the payment key only when
 * the success sheet's callback runs; on failure, the sheet is shown with the server's message and
 * code and an empty callback.
 */
package ir.elrira.ghabzino.ui.fragment.inAppPayment

import ir.elrira.networking.callReportNewCustomBillDirectPayment

import unnamed.BillUniqueId
import unnamed.PurchaseType
import unnamed.SummaryItem
import unnamed.BillPaymentInput4 as ReportNewCustomBillDirectPaymentInput

class FreewayAndMunicipalityInAppPaymentFragment : NonBillInAppPaymentFragment() {
    var billUniqueIds: List<BillUniqueId>? = null
    var productType: String? = null
    var paymentFinished: ((paymentKey: String) -> Unit)? = null

    /**
     * getBody supplies the card body. Null ids are sent as an empty list, and a null productType
     * falls back to the purchase type's name, or to an empty string if that is null too.
     */
    override fun onConfirmAndContinueBtnClicked() {
        getBody { body ->
            ghabzinoApiServer3.callReportNewCustomBillDirectPayment(
                ReportNewCustomBillDirectPaymentInput(
                    billUniqueIds
                        ?: emptyList(), body, productType
                        ?: purchaseType?.name.orEmpty()
                )
            ) {
                // Turned off here, where onFailure shows its own result sheet.
                commonFailureEnabled = false
                onSuccess = { output ->
                    showResultBottomSheet(
                        true,
                        "تراکنش موفق",
                        "پرداخت با موفقیت انجام شد.",
                        null,
                        "بازگشت"
                    ) {
                        // An empty key is passed when the output or its key is null.
                        paymentFinished?.invoke(output?.paymentKey.orEmpty())
                    }
                }
                onFailure = {
                    showResultBottomSheet(
                        false,
                        "تراکنش ناموفق",
                        it.failureMessage,
                        it.failureCode,
                        "بازگشت"
                    ) {}
                }
            }
        }
    }

    companion object {
        /** The payment of bills of productType, shown under title with extraInfo; paymentFinished runs once it is paid. */
        fun newInstance(
            bills: List<BillUniqueId>,
            productType: String,
            purchaseType: PurchaseType,
            title: String,
            extraInfo: List<SummaryItem>,
            amount: Long,
            paymentFinished: (paymentKey: String) -> Unit
        ) = FreewayAndMunicipalityInAppPaymentFragment().apply {
            billUniqueIds = bills
            this.productType = productType
            // purchaseType is inherited, so the fallback in onConfirmAndContinueBtnClicked reads
            // this value.
            this.purchaseType = purchaseType
            // These go through the open setters, so overrides in subclasses apply to them.
            setPaymentInfoTitle(title)
            setPaymentInfoExtraInfo(extraInfo)
            setAmount(amount)
            this.paymentFinished = paymentFinished
        }
    }
}
