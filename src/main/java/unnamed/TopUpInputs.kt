package unnamed

import android.content.res.ColorStateList
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.widget.doAfterTextChanged
import ir.elrira.ghabzino.databinding.ImeiInputBinding

/** The text shown, as a plain string ("" when there is none). */
fun TextView.textValue(): String = text?.toString().orEmpty()

/**
 * Shows the input with its hint; onTextChanged runs after each edit of its text.
 */
fun AmountSummaryBinding.setupInput(hint: String, onTextChanged: () -> Unit) {
    hintTv.text = hint
    editText.doAfterTextChanged { onTextChanged() }
}

/** Shows the input with its hint. */
fun AmountSummaryBinding.bind(hint: String) {
    hintTv.text = hint
}

/** Runs onTextChanged with the input's whole text after each edit. */
fun AmountSummaryBinding.setOnTextChanged(onTextChanged: (String) -> Unit) = bindTextChanges(editText, onTextChanged)

/** Runs onTextChanged with the whole text after each edit of editText. */
fun bindTextChanges(editText: EditText, onTextChanged: (String) -> Unit) {
    editText.doAfterTextChanged { onTextChanged(it?.toString().orEmpty()) }
}

/**
 * Shows the input with its hint, keyboard type (an android.text.InputType value) and, when given,
 * the longest text it takes.
 */
fun AmountSummaryBinding.setToEditText(hint: String, inputType: Int = InputType.TYPE_CLASS_TEXT, maxLength: Int? = null) {
    hintTv.text = hint
    editText.inputType = inputType
    maxLength?.let { editText.filters = arrayOf(InputFilter.LengthFilter(it)) }
}

/**
 * An input with an icon at its end: the hint, keyboard type and longest text as in setToEditText,
 * the icon tinted and taking onIconClicked, and margin (pixels) on both sides of the input.
 */
fun ImeiInputBinding.setToIconEditText(
    hint: String,
    inputType: Int,
    @DrawableRes icon: Int,
    @ColorInt iconTint: Int,
    onIconClicked: () -> Unit,
    maxLength: Int,
    margin: Int = 0
) {
    inputBinding.setToEditText(hint, inputType, maxLength)
    with(inputBinding.endIconIv) {
        setImageResource(icon)
        imageTintList = ColorStateList.valueOf(iconTint)
        visibility = View.VISIBLE
        setOnClickListener { onIconClicked() }
    }
    (root.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.marginStart = margin
        it.marginEnd = margin
        root.layoutParams = it
    }
}

/** Shows hint over the input of a Naji pin row. */
fun ViewNajiPinInputItemBinding.setInputHint(hint: String) {
    inputLayout.hintTv.text = hint
}
