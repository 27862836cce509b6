package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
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

fun getUserToken(): String = AppSettings.getUserToken()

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

    /** Shows text with the characters from start to end in color. */
    @JvmStatic fun setColoredSpan(view: TextView, text: String, start: Int, end: Int, color: Int) =
        SpanUtils.setColoredText(view, text, start, end, color)

    /** The clickable part is the coloured one; the view's own click listener handles it. */
    @JvmStatic fun setClickableSpan(view: TextView, text: String, start: Int, end: Int, color: Int) =
        setColoredSpan(view, text, start, end, color)

    /** Runs action when the keyboard's action key (done, go, next, send) is pressed. */
    @JvmStatic fun setOnEditorActionListener(editText: EditText, action: () -> Unit) {
        editText.setOnEditorActionListener { _, actionId, _ ->
            val handled = actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO ||
                actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEND
            if (handled) action()
            handled
        }
    }

    @JvmStatic fun applyTextAppearance(view: TextView, context: Context, style: Int) =
        TextViewCompat.setTextAppearance(view, style)

    @JvmStatic fun setStartIcon(view: TextView, drawable: Int) =
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, 0, 0, 0)

    @JvmStatic fun setEndIcon(view: TextView, drawable: Int) =
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawable, 0)

    @JvmStatic fun setDrawableIcon(view: TextView, drawable: Int) = setStartIcon(view, drawable)

    /** Tints the view's compound drawables with a colour resource. */
    @JvmStatic fun setIconTint(view: TextView, colorRes: Int) = TextViewCompat.setCompoundDrawableTintList(
        view, ColorStateList.valueOf(ContextCompat.getColor(view.context, colorRes))
    )

    @JvmStatic fun tintDrawables(view: TextView, colorRes: Int) = setIconTint(view, colorRes)

    @JvmStatic fun setIcon(view: ImageView, drawable: Int) = view.setImageResource(drawable)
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

/** AppSettings' store and font size, for the screens (AppSettings itself is read by the API clients). */
val AppSettings.preferencesManager: ValueHolder get() = unnamed.preferencesManager

/** FontScaleBottomSheet's choice, 0 to 100. */
fun AppSettings.getFontSizePercent() = ResultUtils.getFontScale()
