/*
 * Shows a single guide image in a bottom sheet titled with the selected service. source is a
 * drawable resource id, which is set on the image view when the sheet is created.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.ImageGuideBinder
import unnamed.ImageGuideBinding

internal class ImageGuideBottomSheet(
    context: Context,
    private val source: Int,
    private val selectedService: String,
) : BaseBottomSheet<ImageGuideBinding>(context) {

    override val binder get() = ImageGuideBinder

    override val title: String get() = "راهنمای $selectedService"

    override fun onCreate() {
        super.onCreate()
        binding.guideIv.setImageResource(source)
    }

}
