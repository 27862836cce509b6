package unnamed

import android.content.Context
import ir.elrira.ghabzino.GhabzinoApplication
import ir.elrira.ghabzino.ui.activity.MainActivity

/**
 * The app's settings store: ValueHolder kind 11 over the app's SharedPreferences, the same store
 * the screens open with ValueHolder(11, false), made from the running application on first use.
 */
val preferencesManager: ValueHolder
    get() = ValueHolder.instance ?: ValueHolder(11, false).also {
        val app = GhabzinoApplication.instance
        it.sharedPreferences = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
        ValueHolder.instance = it
    }

/** The login's session token (LoginFragment stores it as "session"); empty when logged out. */
fun getUserToken(): String = preferencesManager.getString("enc_session", "").orEmpty()

fun readStoredPassword(): String = preferencesManager.getString("enc_password", "").orEmpty()

fun getPassword(): String = readStoredPassword()

fun isPasswordSet(): Boolean = readStoredPassword().isNotEmpty()

/** How long the app stays unlocked after the last unlock, in milliseconds (SecurityFragment's choice). */
fun getLockTime(): Long = preferencesManager.getLong("enc_lockTime", 0L)

fun getLastActiveTime(): Long = preferencesManager.getLong("enc_lastActiveTime", 0L)

fun saveLastUnlockTime(time: Long) = preferencesManager.putEncrypted("lastActiveTime", time)

fun isFingerPrintAvailable(): Boolean = preferencesManager.getBoolean("enc_fingerPrintCheckAvailable", false)

fun isFingerPrintEnabled(): Boolean = preferencesManager.getBoolean("enc_fingerPrintEnabled", false)

fun setFingerPrintEnabled(enabled: Boolean) = preferencesManager.putEncrypted("fingerPrintEnabled", enabled)

/** The ids of the Naji callbacks already handled, stored as one "#^#"-joined list. */
fun consumedNajiCallbackIds(): MutableList<String> =
    preferencesManager.getString("enc_NajiCallbackConsumedUUIDCallback", "").orEmpty()
        .split("#^#").filter { it.isNotEmpty() }.toMutableList()

/** The settings under the names the screens and adapters call them by. */
object ResultUtils {
    @JvmStatic val preferencesManager: ValueHolder get() = unnamed.preferencesManager
    @JvmStatic fun isPasswordEnabled() = isPasswordSet()
    @JvmStatic fun getSavedPassword() = readStoredPassword()
    @JvmStatic fun getLockTimeout() = getLockTime()
    @JvmStatic fun getLastActiveTime() = unnamed.getLastActiveTime()
    @JvmStatic fun saveLastActiveTime(time: Long) = saveLastUnlockTime(time)
    @JvmStatic fun isFingerprintEnabled() = isFingerPrintEnabled()
    @JvmStatic fun isFingerprintSetup() = isFingerPrintAvailable()
    @JvmStatic fun getFingerPrintKey(): String = preferencesManager.getString("enc_fingerPrintKey", "").orEmpty()
    @JvmStatic fun getFontScale(): Int = preferencesManager.getInt("enc_fontScale", 0)
    @JvmStatic fun setLoggedIn(loggedIn: Boolean) = preferencesManager.putEncrypted("isLoggedIn", loggedIn)
    @JvmStatic fun items(): MutableList<String> = consumedNajiCallbackIds()
}

object AppUtils2 {
    @JvmStatic val preferencesManager: ValueHolder get() = unnamed.preferencesManager
    @JvmStatic fun isPasswordEnabled() = isPasswordSet()
    /** The time the unlock lasts until: the last unlock plus the chosen lock time. */
    @JvmStatic fun passwordValidUntil() = getLastActiveTime() + getLockTime()
    @JvmStatic fun userToken() = getUserToken()
    @JvmStatic fun keyData(): String = preferencesManager.getString("enc_keyData", "").orEmpty()
    @JvmStatic fun consumedNajiCallbackIds() = unnamed.consumedNajiCallbackIds()
    @JvmStatic fun getSelectedTheme(context: Context) = context.selectedTheme
    @JvmStatic fun saveSelectedTheme(context: MainActivity, theme: String) = unnamed.saveSelectedTheme(context, theme)
    @JvmStatic fun applyNightMode(context: android.content.ContextWrapper) = context.applyNightMode()
}

object AppSettings {
    @JvmStatic val preferencesManager: ValueHolder get() = unnamed.preferencesManager
    @JvmStatic fun getUserToken() = unnamed.getUserToken()
    /** FontScaleBottomSheet's choice, 0 to 100. */
    @JvmStatic fun getFontSizePercent() = ResultUtils.getFontScale()
}
