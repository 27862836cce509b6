/*
 * Wraps androidx BiometricPrompt for strong biometrics. isAvailable checks enrolment. authenticate
 * builds a new prompt on each call, keeps it in prompt, and routes the library callbacks to the
 * given lambdas on the main executor. release cancels the prompt started last and forgets it, so
 * call it when the screen goes away to close a prompt that is still showing.
 */
package unnamed

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Fingerprint unlock through the system's biometric prompt. Its negative button is the way back to
 * the passcode keypad.
 */
class BiometricHelper(private val activity: FragmentActivity) {

    val context: Context
        get() = activity

    /**
     * Holds only the latest prompt; a second authenticate replaces the reference without
     * cancelling the first.
     */
    private var prompt: BiometricPrompt? = null

    /** True when the device has strong biometrics enrolled. */
    fun isAvailable(): Boolean =
        BiometricManager.from(activity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) ==
            BiometricManager.BIOMETRIC_SUCCESS

    fun authenticate(
        title: String,
        subtitle: String,
        negativeButtonText: String,
        onSuccess: () -> Unit,
        onFailed: () -> Unit,
        onError: (Int, CharSequence) -> Unit,
        onUsePassword: () -> Unit
    ) {
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onSuccess()

            override fun onAuthenticationFailed() = onFailed()

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // A tap on the negative button arrives as an error, and it goes to onUsePassword
                // instead of onError.
                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) onUsePassword()
                else onError(errorCode, errString)
            }
        }
        prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback).also {
            it.authenticate(
                BiometricPrompt.PromptInfo.Builder()
                    .setTitle(title)
                    .setSubtitle(subtitle)
                    .setNegativeButtonText(negativeButtonText)
                    .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                    .build()
            )
        }
    }

    /** Closes a prompt still showing. */
    fun release() {
        prompt?.cancelAuthentication()
        // Cleared so that a second release does nothing.
        prompt = null
    }
}
