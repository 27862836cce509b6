package unnamed

import android.app.KeyguardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat

fun ViewBinding.getColorInt(colorRes: Int): Int = ContextCompat.getColor(root.context, colorRes)

fun ViewBinding.getDimenPx(dimenRes: Int): Int = root.resources.getDimensionPixelSize(dimenRes)

fun TextView.setEndDrawable(drawableRes: Int) = setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRes, 0)

fun IconBinding.setShown(shown: Boolean) {
    root.visibility = if (shown) View.VISIBLE else View.GONE
}

/** The icon in colorPainted when selected, else in colorUnpainted (colorPainted when none), with padding around it. */
fun IconBinding.setupIcon(colorPainted: Int, colorUnpainted: Int?, padding: Int) {
    icon.imageTintList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
        intArrayOf(colorPainted, colorUnpainted ?: colorPainted)
    )
    icon.setPadding(padding, padding, padding, padding)
}

/** A null font gives the default one. */
fun EditText.setCustomFont(font: Typeface?) {
    typeface = font
}

fun EditText.setMaxLength(maxLength: Int) {
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

fun Context.getUiModeManager(): Any? = getSystemService(Context.UI_MODE_SERVICE)

object NightModeCompat {
    @JvmStatic
    fun apply(mode: Int) = AppCompatDelegate.setDefaultNightMode(mode)
}

object KeyguardCompat {
    @JvmStatic
    fun isDeviceSecure(keyguardManager: KeyguardManager): Boolean = keyguardManager.isDeviceSecure

    @JvmStatic
    fun keyguardManager(context: Context): KeyguardManager? = context.getSystemService(KeyguardManager::class.java)
}

/** Runs the callback on click (kind names the call site). */
class CallbackClickListener(private val callback: Thunk?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback?.invoke()
    }
}

/**
 * Kind 27: a result card's show-more button (target is its BillInfoBinding) opens or closes the
 * card's list; the arrow points down while it is open.
 */
class ViewClickListener(private val kind: Int, private val target: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = target as BillInfoBinding
        val open = binding.itemsList.visibility != View.VISIBLE
        binding.itemsList.visibility = if (open) View.VISIBLE else View.GONE
        binding.actionButton.setEndDrawable(if (open) DrawableResources.ic_arrow_down else DrawableResources.ic_arrow_up)
    }
}
