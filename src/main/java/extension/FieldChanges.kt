package extension

import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

/** Runs onChanged after each change of the field's text; the older input screens re-check their inquiry button by it. */
fun TextView.increaseClickableArea(onChanged: () -> Unit) {
    doAfterTextChanged { onChanged() }
}

/** The same, under the name the owner-details screen calls it by. */
fun TextView.addTextWatcher(onChange: () -> Unit) = increaseClickableArea(onChange)
