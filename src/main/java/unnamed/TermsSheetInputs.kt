package unnamed

import android.content.res.ColorStateList
import android.text.InputType
import android.view.View

// The amount inputs and the accept button of the terms sheets.

/** The input takes a number (an amount). */
fun AmountSummaryBinding.setAmount() {
    editText.inputType = InputType.TYPE_CLASS_NUMBER
}

/** Shows icon at the input's end, tinted with the colour iconTint and padded, with its click. */
fun AmountSummaryBinding.addIcon(icon: Int, iconTint: Int, padding: Int, onClick: (View) -> Unit) {
    endIconIv.setImageResource(icon)
    endIconIv.imageTintList = ColorStateList.valueOf(iconTint)
    endIconIv.setPadding(padding, padding, padding, padding)
    endIconIv.visibility = View.VISIBLE
    endIconIv.setOnClickListener { onClick(it) }
}

/** The button's text, whether it is enabled, and its click. */
fun ButtonBinding.onClick(text: String?, isEnabled: Boolean, onClick: (View) -> Unit) = setupButton(text, isEnabled, onClick)
