package unnamed

import android.content.res.ColorStateList
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout

// The history screen's search input (component_input as AmountSummaryBinding) and its buttons.

/** The input's text. */
val AmountSummaryBinding.text: String get() = getText()

/** The search icon at the input's end. */
val AmountSummaryBinding.searchIv: AppCompatImageView get() = endIconIv

val AmountSummaryBinding.inputTil: TextInputLayout get() = inputLayout

/** The input as a search box: its hint, background colour, end icon with its padding and IME action. */
fun AmountSummaryBinding.setUpSearch(
    hint: String,
    @ColorRes backgroundColor: Int,
    @DrawableRes endIcon: Int,
    imeOptions: Int,
    @DimenRes iconPadding: Int
) {
    val context = root.context
    editText.hint = hint
    root.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, backgroundColor))
    val padding = context.resources.getDimensionPixelSize(iconPadding)
    endIconIv.setPadding(padding, padding, padding, padding)
    endIconIv.setImageResource(endIcon)
    endIconIv.visibility = View.VISIBLE
    editText.imeOptions = imeOptions
    editText.setSingleLine()
}

/** onAction gets the input's text when the keyboard's action imeAction is pressed. */
fun onImeAction(imeAction: Int, input: AmountSummaryBinding, onAction: (String) -> Unit) {
    input.editText.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == imeAction) {
            onAction(input.getText())
            true
        } else false
    }
}

/** onChanged gets the whole text after each change. */
fun TextView.textChanged(onChanged: (String) -> Unit) = onTextChanged(onChanged)

/** The button's text in the colour textColor, and its click action. */
fun ButtonBinding.setUpButton(text: String?, textColor: Int, onClick: (View) -> Unit) =
    button.setUpButton(text, textColor, onClick)

/** The secondary (outlined) button's text and click action. */
fun ButtonBinding.setUpSecondaryButton(text: String?, onClick: (View) -> Unit) =
    button.setUpButton(text, null, onClick)

/** The input's text. */
fun AmountSummaryBinding.getEditTextValue(): String = getText()

/** onAction runs when the keyboard's action key (this view's imeOptions action) is pressed. */
fun TextView.onImeAction(onAction: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == (imeOptions and EditorInfo.IME_MASK_ACTION)) {
            onAction()
            true
        } else false
    }
}
