/*
 * Helpers that fill the app's screens and read device state. The result card comes in layers: each
 * BillInfoBinding overload of bindResultCardWithDefaults fills in defaults and ends in
 * bindResultCard, and the mask form turns flag bits into the same defaults. The input-field
 * helpers set up hints, icons, input types and length limits on their bindings. The chosen theme
 * is written by saveSelectedTheme and read by selectedTheme, and both use the one lazily created
 * ValueHolder.instance; applyNightMode turns that reading into a night mode. Other helpers parse
 * amounts, phone prefixes and download file names, report keyguard, fingerprint and NFC state, and
 * encrypt text with a public key.
 */
@file:JvmName("AppUtils2Kt")

package unnamed

import android.app.KeyguardManager
import android.app.UiModeManager
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.hardware.fingerprint.FingerprintManager
import android.nfc.NfcManager
import android.os.Build
import android.text.InputType
import android.text.InputFilter
import android.util.Base64
import android.util.StateSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.customView.MonitoringEditText
import java.io.UnsupportedEncodingException
import java.math.BigInteger
import java.net.URLDecoder
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.spec.X509EncodedKeySpec
import java.util.UUID
import javax.crypto.Cipher

/**
 * Fills every part of the card on each call: visibility, texts, the click listener and a new list
 * adapter, so a recycled binding takes nothing from its earlier state except the tint and end
 * drawable described below. The activity argument is not read here.
 */
fun bindResultCard(
    binding : BillInfoBinding,
    activity : BaseActivity<*>,
    title : String?,
    showShowMore : Boolean,
    data1: SummaryItem?,
    data2 : SummaryItem?,
    items : List<SummaryItem>,
    isExpanded : Boolean,
    showDivider : Boolean,
    showBottomActions : Boolean,
    topDividerColor : Int?
) {
    val secondRow = binding.secondRow
    val firstRow = binding.firstRow
    val titleView = binding.titleView
    val actionButton = binding.actionButton

    // A null colour leaves the tint target's current tint as it is.
    topDividerColor?.let { binding.tintTarget.backgroundTintList = ColorStateList.valueOf(binding.getColorInt(it)) }

    binding.bottomBar.setVisible(showBottomActions)

    binding.topDivider.setVisible(showDivider)

    // ShowMore / Action Button
    actionButton.setVisible(showShowMore)
    actionButton.setOnClickListener(ViewClickListener(27, binding))
    // The down-arrow end drawable is set only when the card is expanded; a collapsed card keeps
    // whatever end drawable the button already has.
    if (isExpanded) actionButton.setEndDrawable(DrawableResources.ic_arrow_down)

    // Title
    titleView.setVisible(title != null)
    titleView.text = title

    // First info entry
    firstRow.layout.setVisible(data1 != null)
    // A null entry hides its row and leaves the row's old texts in place.
    data1?.let {
        firstRow.keyView.text = it.key
        firstRow.valueView.text = it.value
    }

    // Second info entry
    secondRow.layout.setVisible(data2 != null)
    data2?.let {
        secondRow.keyView.text = it.key
        secondRow.valueView.text = it.value
    }

    // List items
    val itemsList = binding.itemsList
    // The list is hidden, given a layout and a new ResultRowAdapter of type 5 over items, and then
    // shown only when isExpanded is true, so a collapsed card still holds its rows.
    itemsList.hide()
    itemsList.setUpRecyclerView()
    itemsList.adapter = ResultRowAdapter(items, null, 5)
    itemsList.setVisible(isExpanded)
}

/**
 * Sets up a numeric input with at most 19 characters. It clears the text, hides both side icons
 * and clears the helper text. The icon view appears only when colorPainted is given.
 */
fun setupInputField(
    binding : InputFieldBinding,
    hint : String?,
    colorPainted : Int? = null,
    colorUnpainted : Int? = null,
    onIconClick : Thunk? = null
) {

    val inputLayout = binding.inputLayout as TextInputLayout
    val editText = binding.editText as MonitoringEditText
    val endIcon = binding.endIcon as AppCompatImageView
    val startIcon = binding.startIcon as AppCompatImageView
    val iconView = binding.iconView as IconBinding

    iconView.setShown(colorPainted != null)
    if (colorPainted != null) {
        iconView.setupIcon(colorPainted, colorUnpainted, binding.getDimenPx(DimenResources.margin_6))
    }
    // The click listener is attached even when the icon is hidden or onIconClick is null.
    iconView.icon.setOnClickListener(CallbackClickListener(onIconClick, 8))

    editText.setHint(hint)
    editText.text = null
    editText.inputType = InputType.TYPE_CLASS_NUMBER

    editText.setCustomFont(null)

    // setTextAppearance(int) exists only from API 23, so older devices keep the default text
    // style.
    if (Build.VERSION.SDK_INT >= 23) {
        editText.setTextAppearance(StyleIds.GlobalTextInputEditText)
    }
    editText.setMaxLength(19)

    startIcon.setVisible(false)
    endIcon.setVisible(false)
    inputLayout.setHelperText(null)
}

// The text input component (AmountSummaryBinding) set up under the argument names its screens use.

/** The hint alone (the hint-and-text form stands in ShellViews.kt). */
fun AmountSummaryBinding.setupInputField(hint: String?) = setupInputField(hint, null)

/** A hint, an end icon tinted with a colour resource that takes touches, the input type and length. */
fun AmountSummaryBinding.setupInputField(
    hintText: String,
    endDrawable: Int,
    endIconTint: Int,
    maxLength: Int? = null,
    inputType: Int,
    endIconTouchListener: (View, MotionEvent) -> Boolean
) {
    hintTv.text = hintText
    editText.inputType = inputType
    // A null maxLength leaves the current filters alone. A given one replaces the whole filter
    // array, so any other filter is dropped.
    maxLength?.let { editText.filters = arrayOf(InputFilter.LengthFilter(it)) }
    endIconIv.setImageResource(endDrawable)
    // endIconTint is a colour resource id, so it is resolved through the context before tinting.
    endIconIv.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(root.context, endIconTint))
    endIconIv.visibility = View.VISIBLE
    // The touch listener's return value is passed back unchanged, so returning true consumes the
    // touch.
    endIconIv.setOnTouchListener { view, event -> endIconTouchListener(view, event) }
}

/** A label and, when icon is given, an end icon tinted with the colour iconTint that calls onIconClick. */
fun AmountSummaryBinding.setupInputField(label: String, icon: Int?, iconTint: Int, onIconClick: () -> Unit) {
    hintTv.text = label
    // With no icon the view is hidden and its drawable, tint and click listener stay as they were.
    endIconIv.visibility = if (icon != null) View.VISIBLE else View.GONE
    if (icon != null) {
        endIconIv.setImageResource(icon)
        endIconIv.imageTintList = ColorStateList.valueOf(iconTint)
        endIconIv.setOnClickListener { onIconClick() }
    }
}

// Bits of defaultsMask select the default value of the matching optional argument.
fun bindResultCardWithDefaults(
    binding : BillInfoBinding,
    activity : BaseActivity<*>,
    title : String?,
    showShowMore : Boolean,
    data1: SummaryItem?,
    data2 : SummaryItem?,
    items : List<SummaryItem>,
    isExpanded : Boolean,
    showDivider : Boolean,
    topDividerColor: Int?,
    defaultsMask: Int
) {
    // Each set bit replaces its argument with the default: 0x10 removes the second row, 0x80 hides
    // the divider, 0x200 drops the tint colour, and 0x100 hides the bottom actions, which are
    // shown when that bit is clear. For example, mask 0x110 gives a card with no second row and no
    // bottom actions.
    bindResultCard(
        binding,
        activity,
        title,
        showShowMore,
        data1,
        if ((defaultsMask and 0x10) != 0) null else data2,
        items,
        isExpanded,
        if ((defaultsMask and 0x80) != 0) false else showDivider,
        (defaultsMask and 0x100) == 0,
        if ((defaultsMask and 0x200) != 0) null else topDividerColor
    )
}

/**
 * The result card as the screens call it, on its binding; the defaults are the ones
 * bindResultCardWithDefaults's mask selects (no second row, no divider, no bottom actions), and a
 * card with no show-more button shows its rows.
 */
fun BillInfoBinding.bindResultCardWithDefaults(
    mainActivity: BaseActivity<*>,
    title: String?,
    showShowMore: Boolean = false,
    data1: SummaryItem? = null,
    data2: SummaryItem? = null,
    items: List<SummaryItem> = emptyList(),
    isExpanded: Boolean = !showShowMore,
    showDivider: Boolean = false,
    topDividerColor: Int? = null
) = bindResultCard(this, mainActivity, title, showShowMore, data1, data2, items, isExpanded, showDivider, false, topDividerColor)

// The same card under the argument names the other screens use.
fun BillInfoBinding.bindResultCardWithDefaults(mainActivity: BaseActivity<*>, title: String?, items: List<SummaryItem>, isTimeAndDateOfUseVisible: Boolean) =
    bindResultCardWithDefaults(mainActivity, title, items = items, isExpanded = isTimeAndDateOfUseVisible)

fun BillInfoBinding.bindResultCardWithDefaults(mainActivity: BaseActivity<*>, title: String?, showShowMore: Boolean, summaryItems: List<SummaryItem>) =
    bindResultCardWithDefaults(mainActivity, title, showShowMore, items = summaryItems)

fun BillInfoBinding.bindResultCardWithDefaults(mainActivity: BaseActivity<*>, title: String?, noDataViewVisibility: Boolean, list: List<SummaryItem>, isExpanded: Boolean) =
    bindResultCardWithDefaults(mainActivity, title, noDataViewVisibility, items = list, isExpanded = isExpanded)

/**
 * The card starts expanded exactly when it has no show-more button.
 */
fun BillInfoBinding.bindResultCardWithDefaults(mainActivity: BaseActivity<*>, cardTitle: String?, createTitleBill: Boolean, data1: SummaryItem?, data2: SummaryItem?, items: List<SummaryItem>) =
    bindResultCardWithDefaults(mainActivity, cardTitle, createTitleBill, data1, data2, items, !createTitleBill)

/**
 * Binds only one info row; the second row is always hidden.
 */
fun BillInfoBinding.bindResultCardWithDefaults(mainActivity: BaseActivity<*>, title: String?, mustShowTitle: Boolean, subtitle: SummaryItem?, items: List<SummaryItem>, isExpanded: Boolean) =
    bindResultCardWithDefaults(mainActivity, title, mustShowTitle, subtitle, null, items, isExpanded)

/**
 * Maps the stored theme to a night mode. "dark" gives night, "light" gives day, and any other
 * value or null follows the system. Because selectedTheme returns "light" for an empty value,
 * following the system needs some other stored text.
 */
fun ContextWrapper.applyNightMode() {
    val theme = selectedTheme
    val dark = theme == "dark"
    val light = theme == "light"

    val mode = when {
        dark -> AppCompatDelegate.MODE_NIGHT_YES
        light -> AppCompatDelegate.MODE_NIGHT_NO
        else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    }

    // From API 31 the choice goes to UiModeManager.setApplicationNightMode, with follow-system
    // mapped to MODE_NIGHT_AUTO. If the manager is null, nothing is applied.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val uiModeManager = getUiModeManager() as UiModeManager?

        uiModeManager?.apply {
            setApplicationNightMode(
                when (mode) {
                    AppCompatDelegate.MODE_NIGHT_NO  -> UiModeManager.MODE_NIGHT_NO
                    AppCompatDelegate.MODE_NIGHT_YES -> UiModeManager.MODE_NIGHT_YES
                    else                             -> UiModeManager.MODE_NIGHT_AUTO
                }
            )
        }
        return
    }
    else{
        // Before API 31 the AppCompat mode is handed to NightModeCompat instead.
        NightModeCompat.apply(mode)
        return
    }
}

/**
 * Returns false when no KeyguardManager can be obtained. From API 23 the check goes through
 * KeyguardCompat.isDeviceSecure; older devices use isKeyguardSecure.
 */
fun Context.isKeyguardSecure(): Boolean {
    val keyguardManager = getKeyguardManager() ?: return false

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        KeyguardCompat.isDeviceSecure(keyguardManager)
    } else {
        keyguardManager.isKeyguardSecure
    }
}

/**
 * Accepts ASCII letters and digits only, so "ab1" passes and "a-b" fails. An empty string returns
 * true.
 */
fun String.isAlphanumeric(): Boolean {
    for (i in 0 until this.length) {
        val char = this[i]
        if (char !in '0'..'9' && char !in 'a'..'z' && char !in 'A'..'Z') {
            return false
        }
    }
    return true
}

/**
 * Matches the local 0-prefixed form and the +98 international form of the same two prefixes; for
 * example "09351234567" matches through "093".
 */
fun String.isIrancellNumber(): Boolean =
    startsWith("093") || startsWith("090") || startsWith("+9893") || startsWith("+9890")

fun String.isMciNumber(): Boolean =
    startsWith("091") || startsWith("099") || startsWith("+9891") || startsWith("+9899")

/**
 * Removes every copy of the fixed four-character suffix and every comma, then trims; for example
 * "12,500 " becomes "12500" when it has no suffix.
 */
fun removeCurrencyAndCommas(text: String): String {
    return text
        .replace("\u0631\u06cc\u0627\u0644", "")
        .replace(",", "")
        .trim()
}

/**
 * Creates the shared ValueHolder the same way the selectedTheme getter does: kind 11, bound to the
 * preferences named after the package. Whichever of the two runs first installs it.
 */
fun saveSelectedTheme(context : MainActivity, theme : String) {
    var prefs = ValueHolder.instance
    if (prefs == null) {
        prefs = ValueHolder(11, false)
        prefs.sharedPreferences = context.getSharedPreferences(context.packageName, 0)
        ValueHolder.instance = prefs
    }
    prefs.putEncrypted("selectedTheme", theme)
}

/**
 * Works like String.hashCode but on lowercased characters, so "Ab" and "ab" both give 31*97+98 =
 * 3105. Sums past Int range wrap around.
 */
fun String.hashIgnoreCase(): Int {
    var result = 0
    this.forEach { char ->
        val lower = Character.toLowerCase(char)
        result = 31 * result + lower.code
    }
    return result
}

fun setViewVisible(binding: ButtonBinding, visible: Boolean) {
    binding.button.setVisible(visible)
}

/**
 * The decoded bytes are read as UTF-8. Input that is not valid Base64 makes Base64.decode throw
 * IllegalArgumentException.
 */
fun String.decodeBase64(): String {
    val decodedBytes = Base64.decode(this, Base64.DEFAULT)
    return String(decodedBytes, Charsets.UTF_8)
}

/**
 * Reads the first signing signature of this package as a hex char string and returns "" when there
 * is none. Otherwise it returns whatever DDMSChunk.decode gives for key and that text.
 */
fun getAppSignature(context: Context, key: String): String {
    val packageName = context.packageName
    val packageManager = context.packageManager
    val flags = PackageManager.GET_SIGNATURES

    val packageInfo = packageManager.getPackageInfo(packageName, flags)
    val signatures = packageInfo.signatures
        ?.firstOrNull()

    val sigCharString = signatures?.toCharsString()
        ?: return ""

    val filteredSig = DDMSChunk.decode(key, sigCharString)
    return filteredSig
}

/**
 * The Base64 public key is parsed as an X.509 key spec. The key factory and the cipher are looked
 * up by the name that getAppSignature returns, and the UTF-8 plaintext is encrypted and returned
 * as Base64 with no line breaks. Any exception is printed and gives "".
 */
fun encryptWithPublicKey(context: Context, plainText: String, publicKeyBase64: String): String {
    return try {
        val keyBytes = Base64.decode(publicKeyBase64, Base64.DEFAULT)
        val keySpec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance(getAppSignature(context, ""))
        val publicKey = keyFactory.generatePublic(keySpec)

        val rsa = Cipher.getInstance(getAppSignature(context, ""))
        rsa.init(Cipher.ENCRYPT_MODE, publicKey)
        val encryptedBytes = rsa.doFinal(plainText.toByteArray(Charsets.UTF_8))

        Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * Lazily installs the same shared ValueHolder as saveSelectedTheme before reading.
 */
val Context.selectedTheme: String?
    get() {
        var prefs = ValueHolder.instance
        if (prefs == null) {
            prefs = ValueHolder(11, false)
            prefs.sharedPreferences = getSharedPreferences(packageName, 0)
            ValueHolder.instance = prefs
        }
        // Only the String branch is reachable; the others follow the generic typed read.
        when (String::class.java.toString()) {
            "class java.lang.Long" -> {
                val selectedTheme = prefs.getLong("enc_selectedTheme", 0L) as Any as String
                return selectedTheme.ifEmpty { "light" }
            }
            "class java.lang.Integer" -> {
                val selectedTheme = prefs.getInt("enc_selectedTheme", 0) as Any as String
                return selectedTheme.ifEmpty { "light" }
            }
            "class java.lang.Float" -> {
                val selectedTheme = prefs.getFloat("enc_selectedTheme", 0.0f) as Any as String
                return selectedTheme.ifEmpty { "light" }
            }
            "class java.lang.String" -> {
                // A missing or empty stored value reads as "light".
                val selectedTheme = prefs.getString("enc_selectedTheme", "").orEmpty()
                return selectedTheme.ifEmpty { "light" }
            }
            "class java.lang.Boolean" -> {
                val selectedTheme = prefs.getBoolean("enc_selectedTheme", false) as Any as String
                return selectedTheme.ifEmpty { "light" }
            }
        }
        try {
            throw NullPointerException("null cannot be cast to non-null type kotlin.String")
        } catch (e: Exception) {
            Errors.warn("cannot read")
            return null
        }
    }

fun String.parseLocalizedLong(): Long? {
    return this
        .replace(" ", "")
        .replace(",", "")
        .replace("\u0631", "")
        .replace("\u06cc", "")
        .replace("\u0627", "")
        .replace("\u0644", "")
        .replace("\u06f0", "0")
        .replace("\u06f1", "1")
        .replace("\u06f2", "2")
        .replace("\u06f3", "3")
        .replace("\u06f4", "4")
        .replace("\u06f5", "5")
        .replace("\u06f6", "6")
        .replace("\u06f7", "7")
        .replace("\u06f8", "8")
        .replace("\u06f9", "9")
        .toLongOrNull()
}

/**
 * The receiver is the download address and prefix is the content-disposition text. A name taken
 * from the header is returned as written; only the name built by generateFileName is URL-decoded.
 */
fun String.getFileNameFromHeader(prefix: String?): String {
    var result: String

    if (!prefix.isNullOrEmpty()) {
        val filenameIndex = prefix.indexOf("filename")
        // filenameIndex must be greater than 0, so a header that begins with "filename" does not
        // take this branch.
        if (filenameIndex > 0) {
            // Takes the text after '=' and before the next ';', then trims it and removes the
            // quotes; for example attachment; filename="bill.pdf"; size=10 gives bill.pdf.
            return prefix.substring(filenameIndex).substringAfter('=').substringBefore(';').trim().removeSurrounding("\"")
        }
        result = generateFileName(this)
    } else {
        result = generateFileName(this)
    }

    try {
        result = URLDecoder.decode(result, "UTF-8")
    } catch (e: UnsupportedEncodingException) {
        // keep the undecoded name
    }

    return result
}

/**
 * Builds a fallback name from the MD5 of the address as 32 hex digits plus ".down". If MD5 cannot
 * be obtained, a dash-free random UUID is used instead.
 */
fun generateFileName(url: String): String {
    var fileName = StringBuilder().run {
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(url.toByteArray(Charsets.UTF_8))
            // BigInteger drops leading zeros, so a digest that prints as 30 hex digits gets two
            // '0' characters prepended to reach 32.
            val digest = BigInteger(1, md.digest()).toString(16)
            append(
                if (digest.length >= 32) digest
                else generateSequence { "0" }.take(32 - digest.length).joinToString("") + digest
            )
        } catch (e: Exception) {
            append(UUID.randomUUID().toString().trim().replace("-", ""))
        }
        append(".down")
        toString()
    }

    // The last path segment, with its query removed, replaces the hashed name when it contains a
    // dot; for example "files/report.pdf?v=2" gives "report.pdf". A slash at index 0 is not used.
    val lastSlash = url.lastIndexOf("/")
    if (lastSlash > 0) {
        var tempFileName = url.substring(lastSlash + 1)
        val param = tempFileName.indexOf("?")
        if (param > 0) tempFileName = tempFileName.substring(0, param)
        if (tempFileName.contains(".")) fileName = tempFileName
    }

    return fileName
}

/**
 * A null context gives "". Both lockout codes share one message, and any code not listed gives the
 * default error text.
 */
fun getFingerprintErrorMessage(context: Context?, errorCode: Int): String {
    if (context == null) return ""

    return when (errorCode) {
        FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE ->
            context.getString(StringResources.fingerprint_error_hw_not_available)
        FingerprintManager.FINGERPRINT_ERROR_LOCKOUT,
        FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT ->
            context.getString(StringResources.fingerprint_error_lockout)
        FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED ->
            context.getString(StringResources.fingerprint_error_user_canceled)
        FingerprintManager.FINGERPRINT_ERROR_NO_FINGERPRINTS ->
            context.getString(StringResources.fingerprint_error_no_fingerprints)
        FingerprintManager.FINGERPRINT_ERROR_HW_NOT_PRESENT ->
            context.getString(StringResources.fingerprint_error_hw_not_present)
        else ->
            context.getString(StringResources.default_error_msg)
    }
}

/**
 * From API 23 the manager comes from KeyguardCompat; earlier it is the system service, or null if
 * the cast fails.
 */
fun Context.getKeyguardManager(): KeyguardManager? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        KeyguardCompat.keyguardManager(this)
    } else {
        (this.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)
    }
}

/**
 * Collects NFC features and adapter state. The HCE-F feature is reported false below API 30. With
 * no adapter, the adapter flag is false and the enabled state is null.
 */
fun BaseActivity<*>.getNfcState(): NfcInfo {
    val pm = packageManager
    val hasNfc =
        pm.hasSystemFeature(PackageManager.FEATURE_NFC)

    val hasHce =
        pm.hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)

    val hasHcef =
        if (Build.VERSION.SDK_INT >= 30)
            pm.hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION_NFCF)
        else false

    val nfcManager =
        getSystemService(Context.NFC_SERVICE) as? NfcManager
    val adapter = nfcManager?.defaultAdapter

    return NfcInfo(
        hasNfc,
        adapter != null,
        adapter?.isEnabled,
        hasHce,
        hasHcef
    ).apply {
        runCatching { toJson() }
    }
}

/**
 * A null Editable reads as "".
 */
fun InputFieldBinding.getEditTextValue(): String {
    return (editText as MonitoringEditText).text?.toString() ?: ""
}

/**
 * The text and click action are always set. The colour, outline and background change only when
 * strokeColor is given; otherwise the button keeps its earlier look.
 */
fun ButtonBinding.styleOutlinedButton(
    text: String,
    strokeColor: Int?,
    action: View.OnClickListener?
) {
    button.apply {
        this.text = text
        setOnClickListener(action)

        strokeColor?.let { color ->
            setTextColor(ColorStateList.valueOf(color))

            // Normal drawable
            val normalDrawable = GradientDrawable().apply {
                setStroke(getDimenPx(DimenResources.margin_1), color)
                cornerRadius =
                    root.context.resources.getDimension(
                        DimenResources.margin_12
                    )
                setColor(getColorInt(ColorResources.transparent))
            }

            // Activated drawable
            val selectedDrawable = GradientDrawable().apply {
                setStroke(getDimenPx(DimenResources.margin_1), color)
                cornerRadius =
                    root.context.resources.getDimension(
                        DimenResources.margin_12
                    )
                setColor(getColorInt(ColorResources.transparent))
            }

            // StateListDrawable uses the first state that matches, so the activated entry has to
            // come before the WILD_CARD entry or it would never be chosen.
            background = StateListDrawable().apply {
                addState(
                    intArrayOf(android.R.attr.state_activated),
                    selectedDrawable
                )
                addState(
                    StateSet.WILD_CARD,
                    normalDrawable
                )
            }

            isSelected = true
        }
    }
}

/**
 * Stands in for the app's decoder of its hidden texts, which is not rebuilt: the text comes back as
 * it was given, decoded in no way.
 */
object DDMSChunk {
    @JvmStatic
    fun decode(text: String, key: String): String = text
}

/** The signature text for the given key, read with this context. */
@JvmName("getAppSignatureOf")
fun Context.getAppSignature(message: String): String = getAppSignature(this, message)

/** The same, read with the fragment's context. */
fun Fragment.getAppSignature(message: String): String = getAppSignature(requireContext(), message)
