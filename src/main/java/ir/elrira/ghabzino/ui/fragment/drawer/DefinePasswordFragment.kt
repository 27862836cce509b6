/*
 * Reuses the password keypad screen to set a new four-digit code in two passes. The first instance
 * takes the entry and pushes a second instance whose lastInput holds it. The second instance
 * compares its own entry with lastInput and saves the code when they match.
 */
package ir.elrira.ghabzino.ui.fragment.drawer

import android.view.View
import ir.elrira.whygoogle.helper.makeGone
import manager.LockManager

class DefinePasswordFragment : PasswordFragment() {
    /**
     * Empty on the first screen. A non-empty value marks the confirmation screen and changes both
     * its title and the branch taken on input.
     */
    var lastInput = ""

    // The first screen takes the new password, a second screen asks for it again to confirm it.
    override val onInputChange: (String) -> Unit = {
        accessViews {
            // Nothing happens until exactly four digits have been entered.
            if (currentInput.length == 4)
                if (lastInput.isNotEmpty())
                    if (currentInput == lastInput) {
                        LockManager.savePassword(lastInput)
                        showMessage("رمز عبور با موفقیت ذخیره شد.")
                        // Two pops close both the confirmation screen and the first entry screen.
                        pop()
                        pop()
                    } else showMessage("رمز عبورهای وارد شده با یکدیگر مطابقت ندارند.")
                else
                    DefinePasswordFragment().apply {
                        // The qualified receiver is needed because inside apply a plain
                        // currentInput would refer to the new fragment.
                        lastInput = this@DefinePasswordFragment.currentInput
                        this@DefinePasswordFragment.start(this)
                    }
        }
    }

    override fun onCreate() {
        super.onCreate()
        accessViews {
            // INVISIBLE keeps the icon's space in the layout, while makeGone takes the forget text
            // out of it.
            fingerprintIv.visibility = View.INVISIBLE
            forgetTv.makeGone()
            if (lastInput.isNotEmpty())
                titleTv.text = "رمز ۴ رقمی مورد نظر خود را تکرار کنید."
        }
    }
}
