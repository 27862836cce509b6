/*
 * Buys a direct mobile top-up. The confirm button waits for getBody's token, then sends the
 * amount, token and lineNumber in one request and shows a success or failure bottom sheet. The
 * companion newInstance below sets the title, summary, amount, line and callback right after
 * construction, and the request reads them only when the user confirms.
 */
package ir.elrira.ghabzino.ui.fragment.inAppPayment

import ir.elrira.networking.callTopUpDirectPurchaseDirect
import unnamed.PurchaseType
import unnamed.SmsMessage

class TopUpDirectPurchaseInAppPaymentFragment : NonBillInAppPaymentFragment() {
    override var purchaseType: PurchaseType? = PurchaseType.TopUp
    /**
     * The mobile line to top up. If it is null, an empty string is sent instead of failing here.
     */
    var lineNumber: String? = null
    var paymentFinished: ((paymentKey: String) -> Unit)? = null

    override fun onConfirmAndContinueBtnClicked() {
        getBody { token ->
            ghabzinoApiServer3.callTopUpDirectPurchaseDirect(
                SmsMessage(amount, token, lineNumber.orEmpty())
            ) {
                showLoading = false
                onSuccess = { response ->
                    showResultBottomSheet(
                        true,
                        "تراکنش موفق",
                        "پرداخت با موفقیت انجام شد.",
                        btnText = "بازگشت",
                        callback = {
                            paymentFinished?.invoke(response?.paymentKey.orEmpty())
                        }
                    )
                }
                // The failure sheet shows the server's message and code with an empty callback, so
                // paymentFinished is never called on failure.
                onFailure = { exception ->
                    showResultBottomSheet(
                        false,
                        "تراکنش ناموفق",
                        exception.failureMessage,
                        exception.failureCode,
                        "بازگشت",
                        {}
                    )
                }
            }
        }
    }

    companion object
}

/**
 * The screen paying finalAmount as a direct top-up of finalMobileNumber, as the older result screens
 * open it: productType titles the summary of valueKeyValues; toppingState gets the payment key once paid.
 */
fun TopUpDirectPurchaseInAppPaymentFragment.Companion.newInstance(
    productType: String,
    valueKeyValues: List<unnamed.SummaryItem>,
    finalMobileNumber: String,
    finalAmount: Long,
    toppingState: (String) -> Unit
) = TopUpDirectPurchaseInAppPaymentFragment().apply {
    paymentInfoTitle = productType
    setPaymentInfoExtraInfo(valueKeyValues)
    setAmount(finalAmount)
    lineNumber = finalMobileNumber
    // Gets the payment key, or an empty string when the response or its key is null.
    paymentFinished = toppingState
}
