package helper

import androidx.recyclerview.widget.RecyclerView

/**
 * Whether a value holds something: text or a collection with items, a list's adapter with rows,
 * any other value when it is not null. The older screens ask it of answers, fields and lists alike.
 */
fun Any?.isNotEmpty(): Boolean = when (this) {
    null -> false
    is CharSequence -> length > 0
    is Collection<*> -> size > 0
    is Map<*, *> -> size > 0
    is Array<*> -> size > 0
    is RecyclerView.Adapter<*> -> itemCount > 0
    else -> true
}

fun Any?.isEmpty(): Boolean = !isNotEmpty()

/** A typed input or a picked value that holds something (see isNotEmpty). */
fun Any?.isValid(): Boolean = isNotEmpty()
