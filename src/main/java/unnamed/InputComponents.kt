package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cache.ServerCache
import com.bumptech.glide.Glide

// The helpers of the input, button and card components the screens bind (component_input,
// component_button_*, the fixed-line and card inputs).

/** Shown is VISIBLE, hidden is GONE. */
var View.visible: Boolean
    get() = ViewVisibility.isVisible(this)
    set(value) = ViewVisibility.setVisible(this, value)

fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

@JvmName("getColorCompatOf")
fun getColorCompat(context: Context, @ColorRes id: Int): Int = context.getColorCompat(id)

/** The dimension in whole pixels. */
fun Fragment.dimen(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

/** A cache's answer, from the server the first time. */
fun <T> ServerCache<T>.fetch(callback: (T) -> Unit) = getApiResult(callback)

/** Runs block on the main thread after millis. */
fun delay(millis: Long, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, millis)
}

/** A vertical list, as the inputs and history lists are laid out. */
fun RecyclerView.bindRecyclerView() = setVerticalLayoutManager()

/** The text of the button; a click listener is set only when onClick is given. */
fun ButtonBinding.setupButton(text: String?, isEnabled: Boolean = true, onClick: ((View) -> Unit)? = null) {
    button.text = text
    button.isEnabled = isEnabled
    onClick?.let { click -> button.setOnClickListener { click(it) } }
}

fun ButtonBinding.setupButton(text: String?, onClick: (View) -> Unit) = setupButton(text, true, onClick)

/** The button with an optional start icon, tinted with the colour resource iconTint. */
fun ButtonBinding.setupActionButton(text: String?, @DrawableRes icon: Int? = null, @ColorRes iconTint: Int? = null, onClick: (View) -> Unit) {
    val drawable = icon?.let { ContextCompat.getDrawable(button.context, it)?.mutate() }
    iconTint?.let { drawable?.setTint(button.context.getColorCompat(it)) }
    button.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    setupButton(text, true, onClick)
}

/** A component shown or hidden as a whole. */
fun ButtonBinding.setVisible(visible: Boolean) = root.setVisible(visible)

fun androidx.viewbinding.ViewBinding.showIf(visible: Boolean) = root.showIf(visible)

fun androidx.viewbinding.ViewBinding.hide() = root.hide()

/** The outlined button in the given text colour. */
fun ButtonBinding.setupOutlinedButton(text: String?, textColor: Int, onClick: (View) -> Unit) {
    button.setTextColor(textColor)
    setupButton(text, true, onClick)
}

/**
 * The second option's text; its part from start up to end (when both are set) takes the colour,
 * the bold face and the size (sp) the SpanText gives.
 */
fun TextView.setupSecondOption(spanText: SpanText) {
    val spannable = SpannableString(spanText.text)
    if (spanText.start >= 0 && spanText.end > spanText.start && spanText.end <= spannable.length) {
        val flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        spanText.color?.let { spannable.setSpan(ForegroundColorSpan(it), spanText.start, spanText.end, flags) }
        if (spanText.bold) spannable.setSpan(StyleSpan(Typeface.BOLD), spanText.start, spanText.end, flags)
        spanText.size?.let { spannable.setSpan(AbsoluteSizeSpan(it, true), spanText.start, spanText.end, flags) }
    }
    text = spannable
}

fun AmountSummaryBinding.getInputText(): String = inputEt.text?.toString() ?: ""

/** A null error hides the error line. */
fun AmountSummaryBinding.setInputError(error: String?) {
    errorTv.text = error
    errorTv.visible = error != null
}

/** The amount as typed without its thousands separators, e.g. "12,500" gives "12500". */
fun String.toRawAmount(): String = replace(",", "").replace("٬", "")

/**
 * A fixed line is the area code's three digits followed by the number, e.g. "02112345678" gives
 * "021" and "12345678"; null leaves both inputs as they are.
 */
fun FixedLineBinding.setFixedLineValue(value: String?) {
    if (value == null) return
    areaCodeInput.inputEt.setText(value.take(3))
    numberInput.inputEt.setText(value.drop(3))
}

/** Shows the card number in groups of four, e.g. "1234-5678-9012-3456". */
fun CardInputBinding.setCardNumber(cardNumber: String?, showDeleteIcon: Boolean) {
    cardNumberTv.text = cardNumber?.replace("-", "")?.chunked(4)?.joinToString("-")
    deleteIv.visible = showDeleteIcon && !cardNumber.isNullOrEmpty()
}

fun CardInputBinding.getCardNumber(): String = cardNumberTv.text.toString().replace("-", "")

/** The bank's icon address; null hides the icon. */
fun CardInputBinding.setBankIcon(icon: String?) {
    bankIv.visible = icon != null
    if (icon != null) Glide.with(bankIv).load(icon).into(bankIv)
}
