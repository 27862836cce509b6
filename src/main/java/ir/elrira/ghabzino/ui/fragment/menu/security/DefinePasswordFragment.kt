/*
 * First step of choosing a password. Once pinLength digits are typed, it opens
 * RepeatPasswordFragment with the typed input as its password, along with that screen's repeat
 * title and description, so the user enters it a second time.
 */
package ir.elrira.ghabzino.ui.fragment.menu.security

import unnamed.LaunchMode
import unnamed.startFragment

class DefinePasswordFragment : PasswordFragment(){
    override val description: String
        get() = "یک رمز عبور برای خود انتخاب کنید."

    override val fingerPrintVisibility: Boolean
        get() = false

    override val title: String
        get() = "انتخاب رمز عبور"

    override fun onInputFilled() {
        RepeatPasswordFragment().apply {
            password = this@DefinePasswordFragment.getCurrentInput()
            repeatTitle = "تکرار رمز عبور"
            repeatDescription = "رمز عبور خود را تکرار کنید."
        }.let { startFragment(it, false, false, LaunchMode.NORMAL) }
    }
}
