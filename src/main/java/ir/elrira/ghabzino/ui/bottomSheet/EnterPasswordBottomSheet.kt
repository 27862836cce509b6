/*
 * Guards entry with a four-character password typed on a keypad, with an optional fingerprint
 * prompt that fills in the saved password on a match. Every change goes through setCurrentInput,
 * which redraws four bullet images and at length four passes to onInputFilled for comparison with
 * ResultUtils.getSavedPassword(). BiometricHelper drives the prompt until it is released and
 * nulled. Unlocking writes false under onBackPressedInEnterPassword, runs callback and dismisses;
 * going back writes true, saves the last active time and finishes the activity.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.biometric.BiometricManager
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.BiometricHelper
import unnamed.EnterPasswordBottomSheetBinding
import unnamed.ResultUtils
import unnamed.setInputEnabled
import unnamed.setVisible

class EnterPasswordBottomSheet(
    private val activity: BaseActivity<*>,
    private val callback: (() -> Unit)?
) : BaseBottomSheet<EnterPasswordBottomSheetBinding>(activity) {
    /**
     * setCurrentInput unlocks without comparing only when this and fingerprintMatched are both
     * true; onUsePasswordTvClicked clears it when the user returns to typing.
     */
    private var usedFingerPrint = false
    private var fingerprintMatched = false
    private var currentInput = ""
    private var biometricHelper: BiometricHelper? = null

    override val isCancelable: Boolean
        get() = false
    override val isDraggable: Boolean
        get() = false
    override val hasCloseOption: Boolean
        get() = false
    /**
     * Since releaseBiometricOnDetach nulls the helper, calls after the first, whether from here,
     * onUserLeaved or onDetachedFromWindow, find nothing to release.
     */
    override var onDetached: (() -> Unit)? = {
            releaseBiometricOnDetach()
        }
    override val title: String?
        get() = null
    override val binder: (LayoutInflater) -> EnterPasswordBottomSheetBinding
        get() = EnterPasswordBottomSheetBinding::inflate

    private fun onForgotPasswordClick(it: View) {
        ForgotPasswordBottomSheet(activity).show()
    }

    private fun onBackspaceClick(view: View?) {
        if (currentInput.isNotEmpty())
            setCurrentInput(currentInput.dropLast(1))
    }

    private fun appendDigit(digit: String) {
        // The keypad never pushes input past four characters: the fourth one triggers
        // onInputFilled, which either dismisses or clears to empty.
        setCurrentInput(currentInput + digit)
    }

    private fun onFingerprintButtonClick(view: View) {
        // Unlike the automatic start in onCreate, this tap checks only isFingerprintEnabled, not
        // isFingerprintSetup.
        if (ResultUtils.isFingerprintEnabled()) {
            usedFingerPrint = true
            useFingerprintForUnlock()
        }
    }

    private fun onInputFilled() {
        if (currentInput == ResultUtils.getSavedPassword()) {
            ResultUtils.preferencesManager.putEncrypted("onBackPressedInEnterPassword", false)
            callback?.invoke()
            dismiss()
        } else {
            // The reset goes through setCurrentInput, clearing all four bullets before the message
            // appears.
            setCurrentInput("")
            activity.showMessage("رمز عبور صحیح نمی باشد!")
        }
    }

    override fun onBackPressed() {
        // onUserLeaved releases the helper, saves the time, writes true and dismisses, all before
        // the host activity is finished.
        super.onBackPressed()
        onUserLeaved()
        activity.finish()
    }

    fun onUserLeaved() {
        releaseBiometricOnDetach()
        ResultUtils.saveLastActiveTime(System.currentTimeMillis())
        ResultUtils.preferencesManager.putEncrypted("onBackPressedInEnterPassword", true)
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()

        parentBinding?.apply {
            // The cast requires the parent's c to carry RelativeLayout.LayoutParams, or a
            // ClassCastException is thrown; a null parentBinding skips this block.
            c.layoutParams =
                (c.layoutParams as RelativeLayout.LayoutParams).apply {
                    setMargins(0, 0, 0, 0)
                    marginStart = 0
                    topMargin = 0
                    marginEnd = 0
                    bottomMargin = 0
                }
        }
        biometricHelper = BiometricHelper(activity)

        with(binding.b) {
            r.text = "ورود با رمز عبور"
            c.text = "رمز عبور خود را وارد کنید."
            g.setVisible(true)
            g.setOnClickListener { onBackspaceClick(it) }

            // Each of the ten views sharing this listener appends its own displayed text, so the
            // digit comes from the label.
            val onKeypadClick = { it: View -> appendDigit((it as TextView).text.toString()) }
            j.setOnClickListener(onKeypadClick)
            s.setOnClickListener(onKeypadClick)
            q.setOnClickListener(onKeypadClick)
            h.setOnClickListener(onKeypadClick)
            f.setOnClickListener(onKeypadClick)
            p.setOnClickListener(onKeypadClick)
            o.setOnClickListener(onKeypadClick)
            d.setOnClickListener(onKeypadClick)
            i.setOnClickListener(onKeypadClick)
            t.setOnClickListener(onKeypadClick)
            b.setOnClickListener { onFingerprintButtonClick(it) }
            e.setVisible(true)
            e.setOnClickListener {
                onForgotPasswordClick(it)
            }
        }

        if (ResultUtils.isFingerprintEnabled())
            if (ResultUtils.isFingerprintSetup()) {
                usedFingerPrint = true
                useFingerprintForUnlock()
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseBiometricOnDetach()
        ResultUtils.saveLastActiveTime(System.currentTimeMillis())
    }

    fun setCurrentInput(input: String) {
        currentInput = input
        binding.b.apply {
            // Each slot gets ic_bullet once the input is long enough and otherwise resource 0,
            // which clears it: with input "12", k and l show bullets while m and n are cleared.
            k.setImageResource(if (input.isNotEmpty()) R.drawable.ic_bullet else 0)
            l.setImageResource(if (input.length > 1) R.drawable.ic_bullet else 0)
            m.setImageResource(if (input.length > 2) R.drawable.ic_bullet else 0)
            n.setImageResource(if (input.length > 3) R.drawable.ic_bullet else 0)
        }
        // In fingerprint mode, once the fingerprint is matched, the saved password is filled in and the sheet unlocks directly.
        if (usedFingerPrint && fingerprintMatched) {
            ResultUtils.preferencesManager.putEncrypted("onBackPressedInEnterPassword", false)
            callback?.invoke()
            dismiss()
        } else if (currentInput.length == 4) {
            onInputFilled()
        }
    }

    private fun onUsePasswordTvClicked() {
        // Releases the helper but keeps the reference, unlike releaseBiometricOnDetach, which also
        // sets it to null.
        usedFingerPrint = false
        with(binding.b) {
            setInputEnabled(true)
            biometricHelper?.release()
        }
    }

    private fun useFingerprintForUnlock() {
        with(binding.b) {
            a.alpha = 0.3f

            // Returning true consumes every touch on a; only ACTION_UP switches back to password
            // entry.
            a.setOnTouchListener { _, ev ->
                if (ev.action == MotionEvent.ACTION_UP)
                    onUsePasswordTvClicked()
                true
            }

            val biometricManager = biometricHelper?.context?.let { BiometricManager.from(it) }
            val canAuthenticate = biometricManager?.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            // With a null helper both the manager and the result are null, so this check fails and
            // the sheet falls back to typing.
            if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS)
                biometricHelper?.authenticate(
                    "ورود با اثر انگشت",
                    "انگشت خود را روی حسگر قرار دهید.",
                    "ورود با رمز عبور",
                    onSuccess = { onFingerprintMatched() },
                    onFailed = { onFingerprintNotRecognized() },
                    onError = { errorCode, errString -> onFingerprintError(errorCode, errString) },
                    onUsePassword = { onUsePasswordRequested() }
                )
            else {
                activity.showMessage("حسگر اثر انگشت در دسترس نیست.")
                onUsePasswordTvClicked()
            }
        }
    }

    private fun onFingerprintMatched() {
        val savedPassword = ResultUtils.getSavedPassword()
        // The flag must be set before setCurrentInput, or the saved password would go through the
        // length-four comparison instead of unlocking directly.
        fingerprintMatched = true
        setCurrentInput(savedPassword)
        releaseBiometricOnDetach()
    }

    private fun releaseBiometricOnDetach() {
        biometricHelper?.release()
        biometricHelper = null
    }

    private fun onFingerprintNotRecognized() {
        activity.showMessage("اثر انگشت شناسایی نشد!")
    }

    private fun onFingerprintError(errorCode: Int, errString: CharSequence) {
        activity.showMessage(errString.toString())
    }

    private fun onUsePasswordRequested() {
        onUsePasswordTvClicked()
    }
}
