package helper

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import unnamed.preferencesManager

/**
 * The older screens' call settings, kept in the app's settings store: the support number, whether
 * the call permission was asked, its hint shown, calls enabled, and a call intent that waits for the
 * history tab.
 */
object CallIntentHelper {
    fun setCallPermissionAsked(context: Context, asked: Boolean) = preferencesManager.putEncrypted("callPermissionAsked", asked)
    fun setCallNumber(context: Context, number: String) = preferencesManager.putEncrypted("callNumber", number)
    fun getSupportNumber(context: Context): String = preferencesManager.getString("enc_callNumber", "").orEmpty()
    /** The dialer, opened on the support number. */
    fun makeCallIntent(context: Context): Intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getSupportNumber(context)))
    fun setUssdPaymentDisabled(context: Context, disabled: Boolean) = preferencesManager.putEncrypted("ussdPaymentIsDisable", disabled)
    /** True when the server turned paying by dialing (USSD) off (setUssdPaymentDisabled). */
    fun isCallBlocked(context: Context): Boolean = preferencesManager.getBoolean("enc_ussdPaymentIsDisable", false)
    fun setCallHintShown(context: Context, shown: Boolean) = preferencesManager.putEncrypted("callHintShown", shown)
    fun setCallEnabled(context: Context, enabled: Boolean) = preferencesManager.putEncrypted("callEnabled", enabled)
    /** The same, under the names the older Naji screens call it by as their inquiry button is tapped. */
    fun handleInquiryClick(context: Context, enabled: Boolean) = setCallEnabled(context, enabled)
    fun handle(context: Context, enabled: Boolean) = setCallEnabled(context, enabled)
    fun showProgress(context: Context, enabled: Boolean) = setCallEnabled(context, enabled)
    fun isCallIntentPending(context: Context): Boolean = preferencesManager.getBoolean("enc_callIntentPending", false)
    fun setCallIntentPending(context: Context, pending: Boolean) = preferencesManager.putEncrypted("callIntentPending", pending)
    /** True on a device that can place no calls (no telephony), where paying by dialing is not offered. */
    fun isCallUnsupported(context: Context): Boolean = !context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
}
