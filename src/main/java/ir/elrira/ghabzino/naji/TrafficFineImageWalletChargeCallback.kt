/*
 * Runs when the user accepts the payment rules and goes on to charge the wallet for a single
 * traffic fine image. It logs an acceptance event tagged "charge", then logs a traffic fine image
 * event for the one precheck result with count 1. Finally it opens wallet charging for that
 * result's needed credit.
 */
package ir.elrira.ghabzino.naji

import analytics.AnalyticsEvent
import analytics.AnalyticsNames
import precheck.PreCheckResult
import ir.elrira.ghabzino.helper.AnalyticsHelper
import ir.elrira.ghabzino.ui.base.BaseActivity
import plate.CarPlateInquiry
import logging.AnalyticsLogger

internal class TrafficFineImageWalletChargeCallback(
    private val productEventName: String,
    private val result: PreCheckResult,
    private val source: String,
    private val activity: BaseActivity<*>,
    private val car: CarPlateInquiry,
    private val firstLabel: String,
    private val secondLabel: String
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        val eventName = AnalyticsNames.buildName(productEventName)
        AnalyticsLogger.log(
            AnalyticsEvent(
                "accept_payment_rules",
                false,
                eventName,
                null,
                "charge",
                null, null, null, null, null, null, null, null, null, null
            )
        )
        // Logging happens before openChargeWallet. The acceptance event above is sent even when
        // this check fails and the call throws.
        if (AnalyticsHelper.isFridaOrRootDetected() != 1) {
            logTrafficFineImageEvent(
                productName = "TFimage",
                eventPrefix = productEventName,
                amount = result.totalAmount,
                paymentType = "wallet",
                idempotencyKey = null,
                source = source,
                count = 1,
                feeAmount = result.feeAmount
            )
            // The final false argument matches the call made by the discount charge callback.
            openChargeWallet(
                activity,
                car,
                productEventName,
                "\u062a\u0635\u0648\u06cc\u0631 \u062e\u0644\u0627\u0641\u06cc \u062e\u0648\u062f\u0631\u0648",
                firstLabel,
                secondLabel,
                result.neededCreditAmount,
                false
            )
            // The return keeps the success path from falling through to the throw.
            return
        }
        throw Exception("No configuration found.")
    }
}
