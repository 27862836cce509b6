package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

// The text input component (component_input, bound as AmountSummaryBinding): its text, error line,
// input type, enabled state and focus.

fun AmountSummaryBinding.getText(): String = editText.text?.toString().orEmpty()

/** A null error hides the error line. */
fun AmountSummaryBinding.setError(error: String?) {
    errorTv.text = error
    errorTv.visibility = if (error == null) View.GONE else View.VISIBLE
}

fun AmountSummaryBinding.setInputType(inputType: Int) {
    editText.inputType = inputType
    editText.setSelection(editText.text?.length ?: 0)
}

fun AmountSummaryBinding.setInputEnabled(enabled: Boolean) {
    editText.isEnabled = enabled
    inputLayout.isEnabled = enabled
}

fun AmountSummaryBinding.requestInputFocus() {
    editText.requestFocus()
}

fun AmountSummaryBinding.clearInputFocus() {
    editText.clearFocus()
}

/** Empties the input and hides its error; a hint given replaces the current one. */
fun AmountSummaryBinding.resetInput(hint: String? = null) {
    editText.text = null
    hint?.let { hintTv.text = it }
    setError(null)
}

/** onTextChanged gets the whole text after each change. */
fun TextView.onTextChanged(onTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = onTextChanged(s?.toString().orEmpty())
    })
}

/** The same, under the names some older screens use. */
fun TextView.observeTextChanges(onChanged: (String) -> Unit) = onTextChanged(onChanged)
fun TextView.onTextChange(onChanged: (String) -> Unit) = onTextChanged(onChanged)

/** beforeTextChanged runs before each change; afterTextChanged gets the whole text after it. */
fun TextView.addTextWatcher(beforeTextChanged: () -> Unit, afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = beforeTextChanged()
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = afterTextChanged(s?.toString().orEmpty())
    })
}
