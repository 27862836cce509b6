/*
 * Configures the shared password screen to enter a six-digit PIN without a toolbar, supplying its
 * title, description and length through overridden properties. Fingerprint use and the fingerprint
 * button are turned on only when the stored fingerprint key is non-empty. The forgot-password link
 * is always shown.
 */
package ir.elrira.ghabzino.ui.fragment.bank.kahroba

import ir.elrira.ghabzino.ui.fragment.menu.security.PasswordFragment

import unnamed.ResultUtils

class KahrobaEnterPinFragment : PasswordFragment() {

    override val title: String get() {
        return "وارد کردن رمز عبور"
    }

    override val description: String get() {
        return "برای ورود به این خدمت، رمز عبور 6 رقمی خود را وارد کنید."
    }

    override val pinLength: Int get() {
        return 6
    }

    override val showToolbar: Boolean get() {
        return false
    }

    override val storedPassword: String get() {
        return "******"
    }

    override val useFingerPrint: Boolean get() {
        // Read again on every access, so a key stored later takes effect without recreating the
        // fragment.
        return ResultUtils.getFingerPrintKey().isNotEmpty()
    }

    override fun onUsedFingerPrint() {}

    override val fingerPrintVisibility: Boolean get() {
        return ResultUtils.getFingerPrintKey().isNotEmpty()
    }

    override val forgotPasswordTvVisibility: Boolean get() {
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
