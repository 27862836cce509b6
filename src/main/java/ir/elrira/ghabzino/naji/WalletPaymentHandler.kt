/*
 * Callback that runs after the terms step and receives two Long values, which the body ignores. It
 * logs a wallet payment with status "inservice" and then branches on the precheck. An insufficient
 * balance opens the wallet charge flow for neededCreditAmount. Otherwise onSuccess runs if it was
 * given, and if not, startWalletPayment begins the payment.
 */
package ir.elrira.ghabzino.naji

import dd.PreCheckResult
import ir.elrira.ghabzino.ui.base.BaseActivity
import nd.CarPlateInquiry

class WalletPaymentHandler(
    private val actionName: String,
    private val preCheck: PreCheckResult,
    private val activity: BaseActivity<*>,
    private val plateInquiry: CarPlateInquiry,
    private val plateNumber: String,
    private val analyticsName: String,
    private val vehicleKey: String,
    private val onSuccess: (() -> Unit)?,
    private val overrideAmount: Long?,
    private val imageKey: String,
    private val flag: Boolean,
    private val extraAmount: Long?
) : (Long, Long) -> Unit {
    override fun invoke(balance: Long, amount: Long) {
        // The log happens before the branch, so every invocation records it whichever path
        // follows.
        logWalletPayment(
            extraName = actionName,
            fromPageName = actionName,
            totalAmount = preCheck.totalAmount,
            paymentMethod = "wallet",
            paymentGateway = null,
            paymentStatus = "inservice",
            feeAmount = preCheck.feeAmount
        )
        if (preCheck.insufficientCreditBalanceAmount) {
            openWalletCharge(
                activity,
                plateInquiry,
                actionName,
                plateNumber,
                analyticsName,
                vehicleKey,
                preCheck.neededCreditAmount
            )
        } else {
            // A non-null onSuccess replaces startWalletPayment entirely, so no payment is started
            // on that path.
            if (onSuccess != null) {
                onSuccess.invoke()
            } else {
                startWalletPayment(
                    activity,
                    plateInquiry,
                    imageKey,
                    analyticsName,
                    vehicleKey,
                    actionName,
                    plateNumber,
                    preCheck.totalAmount,
                    preCheck.feeAmount,
                    overrideAmount ?: preCheck.neededCreditAmount,
                    flag = flag,
                    extraAmount = extraAmount
                )
            }
        }
    }
}
