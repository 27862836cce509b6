package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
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

/** The outlined button in the given text colour. */
fun ButtonBinding.setupOutlinedButton(text: String?, textColor: Int, onClick: (View) -> Unit) {
    button.setTextColor(textColor)
    setupButton(text, true, onClick)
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
