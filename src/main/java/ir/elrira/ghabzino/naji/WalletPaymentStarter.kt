/*
 * Starts a wallet payment by showing the terms-and-conditions step with the precheck's total,
 * needed credit, description and insufficient-balance flag. It also passes a WalletPaymentHandler
 * carrying the same state, which runs once that step calls back. The starter makes no decision
 * itself. The choice between charging the wallet, calling onSuccess and calling startWalletPayment
 * happens inside the handler.
 */
package ir.elrira.ghabzino.naji

import dd.PreCheckResult
import ir.elrira.ghabzino.ui.base.BaseActivity
import nd.CarPlateInquiry

class WalletPaymentStarter(
    private val preCheck: PreCheckResult,
    private val activity: BaseActivity<*>,
    private val analyticsName: String,
    private val actionName: String,
    private val plateInquiry: CarPlateInquiry,
    private val plateNumber: String,
    private val vehicleKey: String,
    private val onSuccess: (() -> Unit)?,
    private val overrideAmount: Long?,
    private val imageKey: String,
    private val flag: Boolean,
    private val extraAmount: Long?
) : () -> Unit {
    override fun invoke() {
        showTermsAndConditions(
            activity,
            analyticsName,
            preCheck.totalAmount,
            preCheck.neededCreditAmount,
            preCheck.description,
            preCheck.insufficientCreditBalanceAmount,
            actionName,
            WalletPaymentHandler(
                actionName = actionName,
                preCheck = preCheck,
                activity = activity,
                plateInquiry = plateInquiry,
                plateNumber = plateNumber,
                analyticsName = analyticsName,
                vehicleKey = vehicleKey,
                onSuccess = onSuccess,
                overrideAmount = overrideAmount,
                imageKey = imageKey,
                flag = flag,
                extraAmount = extraAmount,
            )
        )
    }
}
