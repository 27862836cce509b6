/*
 * Fills GeneralBottomSheet's slots with a warning that a forgotten password means logging in
 * again, and it has no input field. Confirming dismisses the sheet and calls activity.logout with
 * the reason forgot_password; the outlined button runs the optional callback and then dismisses.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import ir.elrira.ghabzino.ui.base.BaseActivity
import unnamed.SpanText

class ForgotPasswordBottomSheet(
    private val activity: BaseActivity<*>,
    private val outlinedButtonText: String? = null,
    private val outlinedButtonClick: (() -> Unit)? = null
) : GeneralBottomSheet(activity) {
    override val title: String
        get() = "توجه"
    override val description: SpanText
        get() = SpanText("در صورتی که رمز عبور خود را فراموش کرده\u200cاید باید مجددا وارد حساب کاربری خود شوید.")
    override val emptyInputErrorMessage: Nothing? = null
    override val filledBtnText: String
        get() = "ورود مجدد"
    override val hasInput: Boolean
        get() = false
    override val inputHint: String
        get() = ""
    override val inputText: String?
        get() = null
    override val onFilledBtnClicked: (String) -> Unit
        get() = {
            onFilledButtonConfirmed(it)
        }
    override val onOutlinedBtnClicked: () -> Unit
        get() = {
            onOutlinedButtonClicked()
        }
    override val outlinedBtnText: String
        get() = outlinedButtonText ?: "انصراف"

    private fun onOutlinedButtonClicked() {
        outlinedButtonClick?.invoke()
        dismiss()
    }

    private fun onFilledButtonConfirmed(it: String) {
        dismiss()
        activity.logout("forgot_password")
    }

    /**
     * With hasInput false there is no entered value, and this override does nothing.
     */
    override fun checkInputValue() {
    }
}
