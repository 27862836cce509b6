package unnamed

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Reads a one-time code from an incoming SMS with the user's consent (SMS User Consent API): once
 * started, the next message (from senderPhoneNumber when given) is offered to the user, and the
 * first match of regex in the accepted message is passed on with the message. It must be made
 * while the fragment is being created, since it registers for the consent screen's result.
 */
class SmsOtpReader(private val fragment: Fragment) {
    private var regex: String = ""
    private var senderPhoneNumber: String? = null
    private var onOtpReceived: (String, String) -> Unit = { _, _ -> }
    private var onTimeout: (() -> Unit)? = null
    private var onError: ((Throwable) -> Unit)? = null
    private var receiver: BroadcastReceiver? = null

    private val consentLauncher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            if (result.resultCode == Activity.RESULT_OK && message != null) {
                Regex(regex).find(message)?.let { onOtpReceived(it.value, message) }
            }
        }

    fun configure(
        regex: String,
        senderPhoneNumber: String?,
        onOtpReceived: (String, String) -> Unit,
        onTimeout: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        this.regex = regex
        this.senderPhoneNumber = senderPhoneNumber
        this.onOtpReceived = onOtpReceived
        this.onTimeout = onTimeout
        this.onError = onError
    }

    fun start() {
        val context = fragment.requireContext()
        stop()
        SmsRetriever.getClient(context).startSmsUserConsent(senderPhoneNumber)
            .addOnFailureListener { onError?.invoke(it) }
        val smsReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
                val extras = intent.extras
                @Suppress("DEPRECATION")
                when ((extras?.get(SmsRetriever.EXTRA_STATUS) as? Status)?.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        @Suppress("DEPRECATION")
                        val consentIntent = extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {
                            consentIntent?.let { consentLauncher.launch(it) }
                        } catch (e: Exception) {
                            onError?.invoke(e)
                        }
                    }
                    CommonStatusCodes.TIMEOUT -> onTimeout?.invoke()
                }
            }
        }
        ContextCompat.registerReceiver(
            context, smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED
        )
        receiver = smsReceiver
    }

    /** Stops listening; does nothing when not started. */
    fun stop() {
        receiver?.let { fragment.context?.unregisterReceiver(it) }
        receiver = null
    }
}
