/*
 * Checks a four-digit entry against the stored password. A match pops this screen and then runs
 * onCorrectPass. A miss clears the input, vibrates and shows an error. When fingerprint is
 * enabled, onCreate shows the icon and clicks it in code, which opens the fingerprint sheet at
 * once; the sheet's callback puts the stored password into currentInput.
 */
package ir.elrira.ghabzino.ui.fragment.drawer

import android.os.Build
import android.view.View
import ir.elrira.ghabzino.ui.bottomSheet.FingerPrintBottomSheet
import manager.LockManager
import util.vibrate

class EnterPasswordFragment : PasswordFragment() {

    /**
     * The default does nothing; assign it to act after a correct entry.
     */
    var onCorrectPass: () -> Unit = {}

    override val onInputChange: (String) -> Unit = {
        if (it.length == 4) {
            if (it == LockManager.getPassword())
                apply {
                    // The screen is popped before the callback runs.
                    pop()
                    onCorrectPass()
                }
            else {
                // The input is cleared so the next attempt starts from zero digits.
                currentInput = ""
                vibrate(requireActivity(), 200)
                showMessage("رمز عبور وارد شده اشتباه است.")
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding.titleTv.text = "رمز عبور خود را وارد کنید."
        binding.fingerprintIv.visibility = if (LockManager.isFingerprintEnabled()) View.VISIBLE else View.INVISIBLE
        binding.fingerprintIv.setOnClickListener {
            // Checks the setting again and requires API level M or newer before building the
            // sheet.
            if (LockManager.isFingerprintEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                FingerPrintBottomSheet(mainActivity()) { currentInput = LockManager.getPassword() }.show()
        }
        if (LockManager.isFingerprintEnabled())
            // A simulated click opens the sheet on arrival through the same listener that a user
            // tap uses.
            binding.fingerprintIv.performClick()
    }
}
