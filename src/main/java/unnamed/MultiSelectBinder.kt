/*
 * An object usable as a function that inflates the sheet without a parent view.
 */
package unnamed

import android.view.LayoutInflater

/**
 * Inflates the multi-select sheet.
 */
object MultiSelectBinder : (LayoutInflater) -> MultiSelectBinding {
    override fun invoke(inflater: LayoutInflater): MultiSelectBinding = MultiSelectBinding.inflate(inflater)
}
