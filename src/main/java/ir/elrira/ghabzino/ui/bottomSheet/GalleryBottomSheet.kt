/*
 * Shows two images loaded from the plate and vehicle URLs into d and c, plus a button whose taps
 * run fetchImage in a coroutine on sheetScope.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import kotlinx.coroutines.launch
import unnamed.GalleryBottomSheetBinding
import unnamed.fetchImage
import unnamed.loadImage
import unnamed.setupButton
import unnamed.sheetScope

class GalleryBottomSheet(
    private val context: Context,
    private val plateImageUrl: String,
    val vehicleImageUrl: String
) : BaseBottomSheet<GalleryBottomSheetBinding>(context) {
    override val title: String
        get() = "تصاویر"
    override val binder: (LayoutInflater) -> GalleryBottomSheetBinding
        get() = GalleryBottomSheetBinding::inflate

    override fun onCreate() {
        super.onCreate()
        with(binding) {
            d.loadImage(plateImageUrl)
            c.loadImage(vehicleImageUrl)
            b.setupButton("دریافت تصویر", { onFetchImageClick(it) })
        }
    }

    private fun onFetchImageClick(it: View) {
        // Each tap launches a separate coroutine, and the click handler returns at once without
        // waiting for fetchImage.
        sheetScope.launch {
            fetchImage()
        }
    }
}
