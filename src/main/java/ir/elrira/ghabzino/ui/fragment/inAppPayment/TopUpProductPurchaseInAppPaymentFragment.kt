/*
 * Pays for a top-up product identified by purchaseKey. After getBody yields a token, the amount,
 * token and purchaseKey go out in one direct request, and the outcome opens a success or failure
 * bottom sheet.
 */
package ir.elrira.ghabzino.ui.fragment.inAppPayment

import ir.elrira.networking.callTopUpProductPurchaseDirect
import unnamed.PaymentRequest2
import unnamed.PurchaseType

class TopUpProductPurchaseInAppPaymentFragment : NonBillInAppPaymentFragment() {
    override var purchaseType: PurchaseType? = PurchaseType.TopUp
    /**
     * If it is never set, it is sent as an empty string.
     */
    var purchaseKey: String? = null
    /**
     * The key parameter is declared nullable, yet the success path always passes a non-null value,
     * because a missing response or key becomes an empty string.
     */
    var paymentFinished: ((paymentKey: String?) -> Unit)? = null

    override fun onConfirmAndContinueBtnClicked() {
        getBody { token ->
            ghabzinoApiServer3.callTopUpProductPurchaseDirect(
                PaymentRequest2(amount, token, purchaseKey.orEmpty())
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
