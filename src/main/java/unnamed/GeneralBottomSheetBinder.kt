/*
 * Wraps the general sheet binding's inflate, which takes no parent, as a one-argument function
 * object.
 */
package unnamed

import android.view.LayoutInflater

/**
 * Inflates the general sheet.
 */
object GeneralBottomSheetBinder : (LayoutInflater) -> GeneralSheetBinding {
    override fun invoke(inflater: LayoutInflater): GeneralSheetBinding = GeneralSheetBinding.inflate(inflater)
}
