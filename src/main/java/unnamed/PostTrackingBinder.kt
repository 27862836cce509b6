/*
 * One shared function object; each invoke inflates a fresh post-tracking binding with no parent.
 */
package unnamed

import android.view.LayoutInflater

/**
 * Inflates the post-tracking sheet.
 */
object PostTrackingBinder : (LayoutInflater) -> PostTrackingBottomSheetBinding {
    override fun invoke(inflater: LayoutInflater): PostTrackingBottomSheetBinding = PostTrackingBottomSheetBinding.inflate(inflater)
}
