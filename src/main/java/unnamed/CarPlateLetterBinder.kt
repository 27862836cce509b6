/*
 * Each call returns a newly inflated CarPlateLetterBinding without a parent view.
 */
package unnamed

import android.view.LayoutInflater

/**
 * Inflates the plate-letter sheet.
 */
object CarPlateLetterBinder : (LayoutInflater) -> CarPlateLetterBinding {
    override fun invoke(inflater: LayoutInflater): CarPlateLetterBinding = CarPlateLetterBinding.inflate(inflater)
}
