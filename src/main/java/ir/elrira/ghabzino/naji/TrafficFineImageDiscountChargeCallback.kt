/*
 * Runs when the user accepts the payment rules in the discount flow and goes on to charge the
 * wallet. It logs an acceptance event, then picks one of two precheck results based on the Boolean
 * it is called with. It then logs a traffic fine image event for that choice and opens wallet
 * charging for the chosen result's needed credit. TrafficFineImageTermsCallback builds it from the
 * terms sheet's result and an alternative one.
 */
package ir.elrira.ghabzino.naji

import analytics.AnalyticsEvent
import analytics.AnalyticsNames
import precheck.PreCheckResult
import ir.elrira.ghabzino.helper.AnalyticsHelper
import ir.elrira.ghabzino.ui.base.BaseActivity
import plate.CarPlateInquiry
import logging.AnalyticsLogger

internal class TrafficFineImageDiscountChargeCallback(
    private val productEventName: String,
    private val result: PreCheckResult,
    private val otherResult: PreCheckResult,
    private val source: String,
    private val index: Int,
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
        if (AnalyticsHelper.isFridaOrRootDetected() != 1) {
            // For example, with index 3, true selects result and logs count 3, while false selects
            // otherResult and logs count 1. The amount, fee and needed credit all follow the
            // selected result.
            val selected = if (isChecked) result else otherResult
            logTrafficFineImageEvent(
                productName = "TFimage",
                eventPrefix = productEventName,
                amount = selected.totalAmount,
                paymentType = "wallet",
                idempotencyKey = null,
                source = source,
                count = if (isChecked) index else 1,
                feeAmount = selected.feeAmount
            )
            openChargeWallet(
                activity,
                car,
                productEventName,
                "\u062a\u0635\u0648\u06cc\u0631 \u062e\u0644\u0627\u0641\u06cc \u062e\u0648\u062f\u0631\u0648",
                firstLabel,
                secondLabel,
                selected.neededCreditAmount,
                false
            )
            // This return keeps the success path from reaching the throw below, which runs only
            // when the check returns 1.
            return
        }
        throw Exception("No configuration found.")
    }
}
