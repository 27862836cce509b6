package components

import android.content.Context
import android.view.inputmethod.EditorInfo
import unnamed.PasswordInputBinding
import unnamed.PinInputUtils
import unnamed.ResultUtils
import unnamed.TextWatcherUtils

/** The input's hint, its input type and the most characters it takes. */
fun PasswordInputBinding.setInputAttributes(hint: String?, inputType: Int, maxChar: Int) =
    PinInputUtils.setupLayout(this, hint, inputType, maxChar)

/** The keyboard's imeAction key (an EditorInfo.IME_ACTION_ value) runs onAction. */
fun PasswordInputBinding.setOnImeAction(imeAction: Int, onAction: () -> Unit) =
    PinInputUtils.setupEndIcon(imeAction, this) { onAction() }

/**
 * Each change reports whether the input holds any text (onValidityChanged), and the keyboard's send
 * key runs afterTextChangedAction, as the newer phone screen does.
 */
@Suppress("UNUSED_PARAMETER")
fun PasswordInputBinding.setupListeners(
    context: Context,
    onValidityChanged: (Boolean) -> Unit,
    afterTextChangedAction: () -> Unit,
) {
    TextWatcherUtils.addTextChangedListener(editText) { onValidityChanged(it.isNotEmpty()) }
    editText.imeOptions = EditorInfo.IME_ACTION_SEND
    ResultUtils.setOnEditorActionListener(editText) { afterTextChangedAction() }
}
