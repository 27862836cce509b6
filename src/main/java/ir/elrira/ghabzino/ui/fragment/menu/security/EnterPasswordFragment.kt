/*
 * Unlock screen that checks the typed PIN against the stored password, or accepts a fingerprint
 * instead. On success by either path, it allows swiping again, runs the optional callback and
 * starts the destination fragment if one is set. A wrong PIN clears the input and shows a toast.
 * On resume it opens the fingerprint prompt by itself, and on back and pause it releases the
 * biometric helper.
 */
package ir.elrira.ghabzino.ui.fragment.menu.security

import android.widget.Toast
import ir.elrira.whygoogle.fragment.WhyGoogleFragment
import unnamed.isFingerPrintAvailable
import unnamed.isFingerPrintEnabled
import unnamed.readStoredPassword

class EnterPasswordFragment : PasswordFragment() {
    private var destinationFragment: WhyGoogleFragment<*>? = null
    private var overrideTitle: String? = null
    private var callback: (() -> Unit)? = null
    override var lockedSwipe: Boolean = true
    override val description: String
        get() = "رمز عبور خود را وارد کنید."

    override val fingerPrintVisibility: Boolean
        get() = true

    override val forgotPasswordTvVisibility: Boolean
        get() = true

    override val showToolbar: Boolean
        get() = false

    override val title: String
        get() = overrideTitle ?: "ورود با رمز عبور"

    override fun onBackPressed(): Boolean {
        onUserLeaved()
        return super.onBackPressed()
    }

    override fun onInputFilled() {
        if (getCurrentInput() == readStoredPassword()) {
            lockedSwipe = false
            callback?.invoke()

            // A SecurityFragment destination replaces this screen, which is popped first without
            // animation; any other destination is started on top of it.
            destinationFragment?.let {
                if (it is SecurityFragment) {
                    popWithoutAnimation()
                    start(it, null)
                } else start(it, null)
            }
        } else {
            // Clearing through setCurrentInput also empties every indicator.
            setCurrentInput("")
            Toast.makeText(mainActivity, "رمز عبور صحیح نمی باشد!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPause() {
        super.onPause()
        onUserLeaved()
    }

    override fun onResume() {
        super.onResume()

        // Auto-opens the prompt by clicking the button, so the same checks and dimmed-keypad setup
        // run as for a manual tap.
        if (isFingerPrintEnabled() && isFingerPrintAvailable() && fingerPrintVisibility)
            binding.apply {
                fingerPrintBtn.performClick()
            }
    }

    override fun onUsedFingerPrint() {
        lockedSwipe = false
        callback?.invoke()

        destinationFragment?.let {
            if (it is SecurityFragment) {
                popWithoutAnimation()
                start(it, null)
            } else start(it, null)
        }
    }
}
