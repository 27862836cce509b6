/*
 * Watches text typed into a plate field and, after each change, reports through onResult whether
 * PlateUtils considers the whole plate in state complete.
 */
package unnamed

import ir.elrira.ghabzino.ui.base.BaseActivity

class InputLengthHandler(
    private val activity: BaseActivity,
    private val onResult: SwitchLambda2,
    private val state: PlateLayoutBinding,
    private val mode: Int
) : Function1<String, Unit> {

    override fun invoke(s: String) {
        // Mode 0 also schedules a follow-up action; any other mode only hides the keyboard.
        when (mode) {
            0 -> {
                if (s.length == 2) {
                    activity.hideKeyboard()
                    // Runs DelayedAction(11, state) 50 ms later, after the keyboard has started to
                    // hide.
                    runWithDelay(50L, DelayedAction(11, state))
                }
                // Reported on every call, not just at length 2, so a result can turn back to
                // incomplete as text is deleted.
                onResult.invoke(PlateUtils.isPlateComplete(state))
            }
            else -> {
                if (s.length == 2) {
                    activity.hideKeyboard()
                }
                onResult.invoke(PlateUtils.isPlateComplete(state))
            }
        }
    }
}
