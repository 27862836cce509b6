/*
 * A singleton (LayoutInflater) -> binding function that PropertyDelegate can take as its binder.
 */
package unnamed

import android.view.LayoutInflater

/**
 * Inflates the recent-inquiry sheet.
 */
object RecentlyInquiryBinder : (LayoutInflater) -> RecentlyInquiryBottomSheetBinding {
    /**
     * Each call inflates a new, parentless binding.
     */
    override fun invoke(inflater: LayoutInflater): RecentlyInquiryBottomSheetBinding = RecentlyInquiryBottomSheetBinding.inflate(inflater)
}
