package ir.elrira.ghabzino.jobs.naji

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.jobs.account.sheet
import ir.elrira.ghabzino.ui.base.BaseInputFragment

/** The wallet is short: the terms sheet charges it by gateway, and the user comes back to the input screen. */
fun AppRun.chargeByGateway() {
    clickText(activity.getString(R.string.charge_with_amount).substringBefore("%"))
    chargeAtBank()
}

/** Fills the inputs by their kind (national code, mobile, licence number...) and presses the inquiry button. */
fun BaseInputFragment.inquireBy(app: AppRun, vararg values: Pair<unnamed.InputType, String>) {
    app.settle()
    values.forEach { (type, v) -> setValueToInput(getProduct().inputs.first { it.inputViewType == type }, v) }
    app.settle()
    mainContentViewBinding.inquiryButton.button.performClick()
    app.settle()
}

/** The code the stand-in sent to [mobile], typed into the code sheet the credential check opened. */
fun AppRun.confirmCode(mobile: String) {
    sheet<ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet>().setOtp(backend.sentCode(mobile)!!)
    settle()
}
