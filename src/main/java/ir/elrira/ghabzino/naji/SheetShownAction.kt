/*
 * Deferred action that hands the already-built OTP sheet to an optional callback, and does nothing
 * when that callback is null.
 */
package ir.elrira.ghabzino.naji

import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet

class SheetShownAction(
    private val callback: ((EnterOTPBottomSheet) -> Unit)?,
    private val sheet: EnterOTPBottomSheet
) : () -> Unit {
    override fun invoke() {
        callback?.invoke(sheet)
    }
}
