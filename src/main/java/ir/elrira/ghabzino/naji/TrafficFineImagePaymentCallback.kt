/*
 * Runs when the user accepts the payment rules for a traffic fine image and pays directly from the
 * wallet. It logs an acceptance event tagged "payment", then a traffic fine image event with count
 * 1. It then opens the wallet payment with the precheck result's total, fee and needed credit. All
 * amounts come from the single result given at construction.
 */
package ir.elrira.ghabzino.naji

import analytics.AnalyticsEvent
import analytics.AnalyticsNames
import precheck.PreCheckResult
import ir.elrira.ghabzino.helper.AnalyticsHelper
import ir.elrira.ghabzino.ui.base.BaseActivity
import plate.CarPlateInquiry
import logging.AnalyticsLogger

internal class TrafficFineImagePaymentCallback(
    private val productEventName: String,
    private val result: PreCheckResult,
    private val source: String,
    private val activity: BaseActivity<*>,
    private val car: CarPlateInquiry,
    private val firstLabel: String,
    private val secondLabel: String
) : (String) -> Unit {
    override fun invoke(plateNumber: String) {
        val eventName = AnalyticsNames.buildName(productEventName)
        AnalyticsLogger.log(
            AnalyticsEvent(
                "accept_payment_rules",
                false,
                eventName,
                null,
                "payment",
                null, null, null, null, null, null, null, null, null, null
            )
        )
        // The acceptance event is logged before this check, so it is recorded even when the call
        // then throws.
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
            // The third argument is null and isPayment is true, which sets this apart from the
            // charge callbacks that call openChargeWallet.
            openWalletWithFee(
                activity,
                car,
                null,
                firstLabel,
                secondLabel,
                productEventName,
                "\u062a\u0635\u0648\u06cc\u0631 \u062e\u0644\u0627\u0641\u06cc \u062e\u0648\u062f\u0631\u0648",
                result.totalAmount,
                result.feeAmount,
                result.neededCreditAmount,
                isPayment = true
            )
            return
        }
        throw Exception("No configuration found.")
    }
}
