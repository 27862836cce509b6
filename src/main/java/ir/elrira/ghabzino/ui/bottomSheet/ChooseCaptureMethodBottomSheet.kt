/*
 * Offers a two-option list, camera and gallery, and calls the matching callback when the confirm
 * button is tapped. The list's click handler replaces a field that holds the current choice. The
 * button reads that field's name, so the callback that runs belongs to the option clicked last, or
 * to camera if nothing was clicked.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import adapters.SelectableOptionAdapter
import android.content.Context
import android.view.LayoutInflater
import components.setup
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.BottomSheetChooseCaptureMethodBinding
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import ir.elrira.whygoogle.helper.setupList
import models.SelectableOption

class ChooseCaptureMethodBottomSheet(
    context: Context,
    private val onCameraClicked: () -> Unit,
    private val onGalleryClicked: () -> Unit
) : BaseBottomSheet<BottomSheetChooseCaptureMethodBinding>(context) {

    /**
     * Starts as the camera option, and this same object is placed first in the list, so camera
     * begins selected.
     */
    private var selectedCaptureMethod = SelectableOption(
        name = "Camera",
        title = "دوربین",
        isSelected = true,
        icon = R.drawable.ocr_ic_camera
    )

    override val binder: (LayoutInflater) -> BottomSheetChooseCaptureMethodBinding
        get() = BottomSheetChooseCaptureMethodBinding::inflate

    override val title: String
        get() = "بارگذاری عکس از طریق:"

    override fun onCreate() {
        super.onCreate()
        val binding = this.binding

        binding.b.setupList(4)

        val methods = listOf(
            selectedCaptureMethod,
            SelectableOption(
                name = "Gallery",
                title = "گالری",
                isSelected = false,
                icon = R.drawable.ic_gallery
            )
        )

        // Null clicks are ignored. The safe cast skips the highlight call if the adapter has been
        // replaced by another type.
        binding.b.adapter = SelectableOptionAdapter(
            list = methods,
            onClicked = { clicked, _, _ ->
                clicked?.let { method ->
                    selectedCaptureMethod = method
                    (binding.b.adapter as? SelectableOptionAdapter)?.selectItem(selectedCaptureMethod)
                }
            }
        )

        // Only "Camera" and "Gallery" are matched. Any other name calls neither callback, yet the
        // sheet still dismisses.
        binding.c.setup(
            text = "تایید و ادامه",
            clickAction = {
                when (selectedCaptureMethod.name) {
                    "Camera" -> onCameraClicked()
                    "Gallery" -> onGalleryClicked()
                }
                dismiss()
            }
        )
    }
}
