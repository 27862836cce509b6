package ir.elrira.ghabzino.ui.fragment.bank.kahroba

import ir.elrira.ghabzino.ui.fragment.menu.security.PasswordFragment

import unnamed.ResultUtils

/**
 * Six-digit PIN entry screen shown without a toolbar.
 */
class KahrobaEnterPinFragment : PasswordFragment() {

    override fun getTitle(): String {
        return "وارد کردن رمز عبور"
    }

    override fun getDescription(): String {
        return "برای ورود به این خدمت، رمز عبور 6 رقمی خود را وارد کنید."
    }

    override fun getPinLength(): Int {
        return 6
    }

    override fun getShowToolbar(): Boolean {
        return false
    }

    override fun getStoredPassword(): String {
        return "******"
    }

    override fun getUseFingerPrint(): Boolean {
        // Fingerprint is offered only when a fingerprint key is stored, meaning the key is a
        // non-empty string.
        return ResultUtils.getFingerPrintKey().isNotEmpty()
    }

    override fun onUsedFingerPrint() {}

    override fun getFingerPrintVisibility(): Boolean {
        // Uses the same condition as getUseFingerPrint, so the icon is visible exactly when
        // fingerprint use is on.
        return ResultUtils.getFingerPrintKey().isNotEmpty()
    }

    override fun getForgotPasswordTvVisibility(): Boolean {
        return true
    }

    override fun onForgotPassword() {
        kahrobaSDK
        throw NullPointerException()
    }

    override fun onInputFilled() {
    }

    private var source: String = ""

}
