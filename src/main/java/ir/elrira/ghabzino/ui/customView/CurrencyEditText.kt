/*
 * Formats its own text on every change: the digit-normalized input is passed through
 * formatApplicableString, written back when it differs, and the cursor is moved to the end.
 */
package ir.elrira.ghabzino.ui.customView

import android.content.Context
import android.util.AttributeSet
import unnamed.normalizeDigits
import unnamed.onTextChanged
import ir.elrira.whygoogle.helper.formatApplicableString

class CurrencyEditText(context: Context?, attrs: AttributeSet?) : androidx.appcompat.widget.AppCompatEditText(context!!, attrs) {
    init {
        onTextChanged {
            // setText fires this listener again, so the equality check stops the loop once the
            // text already matches its formatted form; empty text is left as is.
            if (it.isEmpty() || it == formatApplicableString(it.normalizeDigits(), "")) {
                return@onTextChanged
            }
            setText(formatApplicableString(it.normalizeDigits(), ""))
            setSelection(formatApplicableString(it.normalizeDigits(), "").length)
        }
    }
}
