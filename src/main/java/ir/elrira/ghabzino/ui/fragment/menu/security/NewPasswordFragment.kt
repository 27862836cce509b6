/*
 * Asks for a new password. When pinLength digits are typed, it opens RepeatPasswordFragment with
 * that input as password, plus the titles for repeating the new password, so it can be entered a
 * second time.
 */
package ir.elrira.ghabzino.ui.fragment.menu.security

import unnamed.LaunchMode
import unnamed.startFragment

class NewPasswordFragment : PasswordFragment(){
    override val description: String
        get() = "رمز عبور جدید را وارد کنید."

    override val fingerPrintVisibility: Boolean
        get() = false

    override val title: String
        get() = "رمز عبور جدید"

    override fun onInputFilled() {
        RepeatPasswordFragment().apply {
            password = this@NewPasswordFragment.getCurrentInput()
            repeatTitle = "تکرار رمز عبور جدید"
            repeatDescription = "رمز عبور جدید را تکرار کنید."
        }.let { startFragment(it, false, false, LaunchMode.NORMAL) }
    }
}
