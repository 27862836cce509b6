package unnamed

import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

/** The text shown, as a plain string ("" when there is none). */
fun TextView.textValue(): String = text?.toString().orEmpty()

/**
 * Shows the input with its hint; onTextChanged runs after each edit of its text.
 */
fun AmountSummaryBinding.setupInput(hint: String, onTextChanged: () -> Unit) {
    hintTv.text = hint
    editText.doAfterTextChanged { onTextChanged() }
}
