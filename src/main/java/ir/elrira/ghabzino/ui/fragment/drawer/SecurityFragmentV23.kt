/*
 * Extends the security page with a fingerprint option backed by the platform FingerprintManager.
 * Each time the page shows, it runs the base refresh and sorts the device into a fingerprint
 * state. From that state it decides whether the fingerprint row is visible and what tapping the
 * row does. The switch never toggles from a direct touch. Every change goes through the row's
 * click handler, and the switch's checked listener writes the result to
 * LockManager.isBiometricEnabled.
 */
package ir.elrira.ghabzino.ui.fragment.drawer

import android.Manifest
import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import ir.elrira.ghabzino.model.enums.FingerPrintStatusEnums as FingerprintState
import ir.elrira.whygoogle.helper.changeVisibility
import ir.elrira.whygoogle.helper.isVisible
import ir.elrira.whygoogle.helper.makeGone
import ir.elrira.whygoogle.helper.makeVisible
import manager.LockManager

class SecurityFragmentV23 : SecurityFragment() {
    @SuppressLint("ClickableViewAccessibility")
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Clears any message left from an earlier showing, because this method runs again after
        // the password is removed.
        binding.errorTv.text = ""
        binding.errorTv.makeGone()
        val keyguardManager: KeyguardManager? = requireActivity().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?

        fun isKeyguardSecured(): Boolean {
            return keyguardManager!!.isKeyguardSecure
        }

        // The checks run in order and the first failure wins. A device with a sensor and the
        // permission but no enrolled fingerprint returns NO_FINGERPRINT without the keyguard being
        // checked.
        fun getState(): FingerprintState {
            val fingerprintManager: FingerprintManager? = requireActivity().getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager?
            return if (fingerprintManager?.isHardwareDetected == null || !fingerprintManager.isHardwareDetected) {
                FingerprintState.NO_SENSOR
            } else if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                FingerprintState.NO_PERMISSION
            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                FingerprintState.NO_FINGERPRINT
            } else if (!isKeyguardSecured()) {
                FingerprintState.NO_LOCK_SCREEN_PROTECTION
            } else {
                FingerprintState.VALID
            }
        }

        val state = getState()
        // The row is shown for VALID and for the two states the user can fix in the phone's
        // settings.
        binding.fingerPrintLl.changeVisibility(state == FingerprintState.VALID || state == FingerprintState.NO_FINGERPRINT || state == FingerprintState.NO_LOCK_SCREEN_PROTECTION)
        // Taps on the switch are forwarded to the row, whose click handler decides what happens
        binding.fingerPrintSwitch.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) binding.fingerPrintLl.performClick()
            // Consuming every event keeps the switch from toggling itself.
            return@setOnTouchListener true
        }
        // Set from LockManager before the new listener is attached; on later showings the earlier
        // listener only writes the same value back.
        binding.fingerPrintSwitch.isChecked = LockManager.isBiometricEnabled
        binding.fingerPrintSwitch.setOnCheckedChangeListener { compoundButton, b ->
            LockManager.isBiometricEnabled = b
        }
        // Must come after the visibility call above, because it reads the row's current
        // visibility.
        binding.fingerPrintDisabler.changeVisibility(LockManager.password.isEmpty() && binding.fingerPrintLl.isVisible())

        when (state) {
            FingerprintState.NO_SENSOR -> binding.fingerPrintLl.makeGone()
            FingerprintState.NO_PERMISSION -> binding.fingerPrintLl.makeGone()
            FingerprintState.NO_LOCK_SCREEN_PROTECTION -> binding.fingerPrintLl.setOnClickListener {
                delayedTransition()
                binding.errorTv.makeVisible()
                binding.errorTv.text = "شما گزینه امنیتی در تنظیمات گوشی خود فعال نکرده‌اید."
            }

            FingerprintState.NO_FINGERPRINT -> binding.fingerPrintLl.setOnClickListener {
                delayedTransition()
                binding.errorTv.makeVisible()
                binding.errorTv.text = "شما باید حداقل یک اثر انگشت در تنظیمات امنیتی گوشی خود تعریف کنید."
            }

            FingerprintState.VALID -> binding.fingerPrintLl.setOnClickListener {
                // Flipping the switch fires the checked listener, which stores the new value.
                binding.fingerPrintSwitch.isChecked = binding.fingerPrintSwitch.isChecked.not()
            }
        }
    }
}
