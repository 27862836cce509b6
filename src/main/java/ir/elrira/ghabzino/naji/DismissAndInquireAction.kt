/*
 * Bottom-sheet callback that dismisses the sheet it is given and then starts the vehicle
 * authenticity inquiry again, using the stored plate, callback, event name and event value.
 */
package ir.elrira.ghabzino.naji

import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import nd.CarPlateInquiry

/** Bottom-sheet callback that closes current sheet before continuing inquiry flow. */
internal class DismissAndInquireAction(
    private val activity: BaseActivity<*>,
    private val carPlateInquiry: CarPlateInquiry,
    private val callback: (Any?) -> Unit,
    private val productEventName: String,
    private val eventValue: Long
) : (BaseBottomSheet) -> Unit {
    override fun invoke(sheet: BaseBottomSheet) {
        // The sheet is dismissed first, so it is gone before the new inquiry begins.
        sheet.dismiss()
        activity.inquireVehicleAuthenticity(carPlateInquiry, callback, productEventName, eventValue)
    }
}
