/*
 * Shows a bottom sheet for sharing a product result as text, as an image, or both. Each button is
 * shown only when its content is non-null. A tap first reports an analytics share event tagged
 * with the product's abbreviation, then hands the content to the matching share routine.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.graphics.Bitmap
import android.view.LayoutInflater
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import ir.elrira.pushsdk.helper.ShareHelper
import unnamed.ShareBinder
import unnamed.ShareBinding
import unnamed.setVisible
import unnamed.setUpButton
import unnamed.shareImage

class ShareBottomSheet(private val activity: BaseActivity<*>, private val productName: String,
                       private val productEventNameAbbreviation: ProductEventNameAbbreviation, private val textForShare: String?, private val imageForShare: Bitmap?) :
        BaseBottomSheet<ShareBinding>(activity), AnalyticsEvents.ProductEvents {
    override val title: String get() = "اشتراک $productName"
    override val binder: (LayoutInflater) -> ShareBinding
        get() = ShareBinder

    override fun onCreate() {
        super.onCreate()
        binding.apply {
            // Hiding the button when the text is null keeps ShareHelper.share from being offered a
            // null text in the normal flow.
            sharePlainTextBt.setVisible(textForShare != null)
            sharePlainTextBt.setUpButton("اشتراک متن") {
                reportShareTextReceipt(productEventNameAbbreviation)
                ShareHelper.share(activity, textForShare)
            }
            shareImageBt.setVisible(imageForShare != null)
            shareImageBt.setUpButton("اشتراک تصویر") {
                // The event is reported before sharing, so it is logged even if the share step
                // fails.
                reportShareImageReceipt(productEventNameAbbreviation)
                // The safe call leaves the tap without effect when no image was given.
                imageForShare?.shareImage(activity)
            }
        }
    }
}
