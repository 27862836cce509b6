package unnamed

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.gson.annotations.SerializedName

data class TransferResultWrapper(
    @SerializedName("CardTransferResult")
    val cardTransferResult: CardTransferResult,
) : BillItem2() {
    /**
     * Prints with a "TransferResult" label instead of the wrapper class name.
     */
    override fun toString(): String {
        return "TransferResult(CardTransferResult=$cardTransferResult)"
    }
}

/** The card-to-card detail: the transfer under "PaymentObject". */
data class CardTransferHistoryDetailOutput(
    @SerializedName("Amount") val amount: Long,
    @SerializedName("PaymentObject") val paymentObject: TransferResultWrapper
)

// The fingerprint entry of the Kahroba card screens; it keeps its token in the app settings store.

/** The token that lets Kahroba be entered by fingerprint; empty while fingerprint entry is off. */
fun authToken(): String = preferencesManager.getString("enc_authToken", "").orEmpty()

/** The system fingerprint prompt of the Kahroba PIN settings. */
class FingerprintDialog(private val activity: FragmentActivity) {

    /**
     * Shows the prompt. onSuccess runs on a recognised finger, onFailure on an unrecognised one (the
     * prompt stays), onCanceled when the prompt closes without one. The system prompt shows its own
     * hints, so onHelp is not called.
     */
    fun show(
        title: String,
        description: String,
        negativeText: String,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
        onHelp: (Int, CharSequence) -> Unit,
        onCanceled: () -> Unit
    ) {
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onSuccess()
            override fun onAuthenticationFailed() = onFailure()
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = onCanceled()
        }
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setDescription(description)
            .setNegativeButtonText(negativeText)
            .build()
        BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback).authenticate(info)
    }

    /** Keeps the session's token, which turns fingerprint entry on. */
    fun onAuthenticated() {
        preferencesManager.putEncrypted("authToken", getUserToken())
    }
}
