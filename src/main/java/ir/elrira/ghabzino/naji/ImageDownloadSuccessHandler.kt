/*
 * Success callback for the vehicle image download. A non-null VehicleImages produces a
 * "TFimage_download_success" event and the isFridaOrRootDetected() check, then opens a
 * GalleryBottomSheet showing the plate and vehicle image URLs.
 */
package ir.elrira.ghabzino.naji

import ac.AnalyticsEvent
import ac.sourceNameOf
import ir.elrira.ghabzino.helper.AnalyticsHelper
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.bottomSheet.GalleryBottomSheet
import oe.logAnalytics
import uc.VehicleImages

class ImageDownloadSuccessHandler(
    private val analyticsName: String,
    private val activity: BaseActivity<*>
) : (VehicleImages?) -> Unit {
    override fun invoke(images: VehicleImages?) {
        images?.let {
            logAnalytics(
                AnalyticsEvent(
                    "TFimage_download_success", false, sourceNameOf(analyticsName),
                    null, null, null, null, null, null, null, null, null, null, null, null
                )
            )
            if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
                throw Exception("No configuration found.")
            }
            // Shown only after the check passes, and null images do nothing at all.
            GalleryBottomSheet(activity,it.plateImageUrl,it.vehicleImageUrl).show()
        }
    }
}
