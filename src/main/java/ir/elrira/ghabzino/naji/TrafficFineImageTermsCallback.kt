/*
 * Turns a precheck result into the traffic fine image terms bottom sheet and shows it. The sheet
 * receives the result's unit amount, total amount, description and the index. It also receives a
 * TrafficFineImageDiscountChargeCallback that pairs this result with otherResult, so accepting the
 * terms leads into the charge flow.
 */
package ir.elrira.ghabzino.naji

import precheck.PreCheckResult
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.bottomSheet.TrafficFineGetImageTermsAndConditionsBottomSheet
import plate.CarPlateInquiry

internal class TrafficFineImageTermsCallback(
    private val activity: BaseActivity<*>,
    private val index: Int,
    private val productEventName: String,
    private val otherResult: PreCheckResult,
    private val source: String,
    private val car: CarPlateInquiry,
    private val firstLabel: String,
    private val secondLabel: String
) : (PreCheckResult) -> Unit {
    override fun invoke(checkResult: PreCheckResult) {
        val unitAmount = checkResult.unitAmount
        // The result's totalAmount, not its feeAmount, is what the sheet receives as its total
        // fee.
        val totalFeeAmount = checkResult.totalAmount
        val feeAmountTitle = checkResult.description
        TrafficFineGetImageTermsAndConditionsBottomSheet(
            activity,
            unitAmount,
            totalFeeAmount,
            feeAmountTitle,
            index,
            TrafficFineImageDiscountChargeCallback(
                productEventName,
                checkResult,
                otherResult,
                source,
                index,
                activity,
                car,
                firstLabel,
                secondLabel
            )
        ).show()
    }
}
