/*
 * Inflates OptionsSelectionBottomSheetBinding from a LayoutInflater with no parent view, as a
 * stateless function object.
 */
package unnamed

import android.view.LayoutInflater

/**
 * Inflates the options sheet.
 */
object OptionsBinder : (LayoutInflater) -> OptionsSelectionBottomSheetBinding {
    override fun invoke(inflater: LayoutInflater): OptionsSelectionBottomSheetBinding = OptionsSelectionBottomSheetBinding.inflate(inflater)
}
