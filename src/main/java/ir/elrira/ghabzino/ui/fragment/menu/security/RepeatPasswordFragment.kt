/*
 * Second step of setting a password: it compares the typed input with the password handed in from
 * the previous screen. On a match it stores the input encrypted under the "password" key, confirms
 * with a toast and opens SecurityFragment.
 */
package ir.elrira.ghabzino.ui.fragment.menu.security

import android.widget.Toast
import unnamed.preferencesManager

class RepeatPasswordFragment : PasswordFragment() {
    var repeatTitle = ""
    var password = ""
    var repeatDescription = ""
    override val description: String get() {
        return repeatDescription
    }

    override val fingerPrintVisibility: Boolean get() {
        return false
    }

    override val title: String get() {
        return repeatTitle
    }

    override fun onInputFilled() {
        // If password was never set before the input fills, this check fails. The input is then
        // treated as a mismatch, a toast is shown, and nothing is stored.
        if (password.isEmpty() || password != getCurrentInput()) {
            Toast.makeText(mainActivity, "تکرار رمز عبور صحیح نمی باشد", Toast.LENGTH_SHORT).show()
            return
        }
        preferencesManager.putEncrypted("password", getCurrentInput())
        Toast.makeText(mainActivity, "رمز عبور با موفقیت ذخیره شد.", Toast.LENGTH_SHORT).show()
        start(SecurityFragment(), null)
    }
}
