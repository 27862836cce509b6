/*
 * Inflates NumberPickerBottomSheetBinding from a LayoutInflater with no parent view, as a
 * stateless function object.
 */
package unnamed

import android.view.LayoutInflater

/**
 * Inflates the number-picker sheet.
 */
object NumberPickerBinder : (LayoutInflater) -> NumberPickerBottomSheetBinding {
    override fun invoke(inflater: LayoutInflater): NumberPickerBottomSheetBinding = NumberPickerBottomSheetBinding.inflate(inflater)
}
