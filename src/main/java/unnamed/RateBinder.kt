/*
 * A singleton (LayoutInflater) -> binding function, such as PropertyDelegate calls on first read.
 */
package unnamed

import android.view.LayoutInflater

/**
 * Inflates the rate sheet.
 */
object RateBinder : (LayoutInflater) -> RateBottomSheetBinding {
    override fun invoke(inflater: LayoutInflater): RateBottomSheetBinding = RateBottomSheetBinding.inflate(inflater)
}
