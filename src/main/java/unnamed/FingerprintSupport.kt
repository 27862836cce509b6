package unnamed

import android.content.Context
import androidx.biometric.BiometricManager

/** Whether the device can check a fingerprint (BiometricManager's answers, 0 meaning yes). */
class FingerprintSupport private constructor(private val manager: BiometricManager) {
    /** The answer for the given authenticator kinds, e.g. 15 for a strong biometric. */
    fun check(authenticators: Int): Int = manager.canAuthenticate(authenticators)

    companion object {
        @JvmStatic
        fun of(context: Context) = FingerprintSupport(BiometricManager.from(context))
    }
}
