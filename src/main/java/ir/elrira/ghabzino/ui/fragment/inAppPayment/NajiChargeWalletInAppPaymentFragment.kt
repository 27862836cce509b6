/*
 * Charges the Naji service wallet with the screen's amount. Once getBody yields a token, the
 * amount and token go out in one direct request, and the result opens a success or failure bottom
 * sheet. Only the success sheet reports back, through paymentFinished, from its callback.
 */
package ir.elrira.ghabzino.ui.fragment.inAppPayment

import ir.elrira.networking.callChargeNajiServiceWalletDirect
import unnamed.PaymentInput
import unnamed.PurchaseType

class NajiChargeWalletInAppPaymentFragment : NonBillInAppPaymentFragment() {
    override var purchaseType: PurchaseType? = PurchaseType.NajiChargeWallet
    /**
     * Set by the host before confirmation. If it is left null, a successful payment still shows
     * its sheet but reports nothing.
     */
    var paymentFinished: ((paymentKey: String) -> Unit)? = null

    override fun onConfirmAndContinueBtnClicked() {
        getBody { token ->
            ghabzinoApiServer3.callChargeNajiServiceWalletDirect(PaymentInput(amount, token)) {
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
