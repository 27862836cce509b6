package unnamed

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A binding inflated with the fragment's layout inflater on first read, then kept. Not locked, so
 * it is read on the main thread.
 */
class PropertyDelegate<T>(
    private val fragment: Fragment,
    private val binder: (LayoutInflater) -> T
) : ReadOnlyProperty<Any?, T> {

    private var value: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value === UNSET) value = binder.invoke(fragment.layoutInflater)
        return value as T
    }

    private companion object {
        val UNSET = Any()
    }
}
