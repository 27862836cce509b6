package helper

import android.widget.EditText

/** Puts the cursor after the last character. */
fun EditText.placeCursorAtEnd() = setSelection(text?.length ?: 0)
