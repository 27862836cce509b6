/*
 * Binds a BaseActivity to an integer selector so that invoke, required by Thunk, runs one fixed
 * action on it later. Selectors 0 to 10 call BaseActivity's static helpers with the activity, 11
 * shows its keyboard, and any other value falls through to resolveActivity.
 */
package unnamed

import ir.elrira.ghabzino.ui.base.BaseActivity

class ActivityCallable(val activity: BaseActivity, val selector: Int) : Thunk {
    override fun invoke(): Any? {
        return when (selector) {
            0 -> BaseActivity.checkNetworkAndVersion(activity)
            1 -> BaseActivity.markContentLoaded(activity)
            2 -> BaseActivity.popTopFragment(activity)
            3 -> BaseActivity.popAfterForceRetryFailure(activity)
            4 -> BaseActivity.notifyForceRetryFragmentVisible(activity)
            5 -> BaseActivity.resumeTopFragmentAfterRetry(activity)
            6 -> BaseActivity.resumeCommonVisibleFragment(activity)
            7 -> BaseActivity.notifyCommonFragmentVisible(activity)
            8 -> BaseActivity.resumeTopFragmentAfterAnnualToll(activity)
            9 -> BaseActivity.openAnnualTollInquiry(activity)
            10 -> BaseActivity.recreateActivity(activity)
            11 -> activity.showKeyboard()
            else -> resolveActivity(activity)
        }
    }
}
