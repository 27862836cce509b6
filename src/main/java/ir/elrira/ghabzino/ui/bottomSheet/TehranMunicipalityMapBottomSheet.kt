/*
 * Shows a full-screen map in a bottom sheet that has no title and no close button, but can still
 * be dismissed. onCreate clears all margins on the parent container, then stretches the map view
 * to fill the screen.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import android.widget.RelativeLayout
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.TehranMunicipalityMapBinding
import unnamed.expandToFullScreen

class TehranMunicipalityMapBottomSheet(
    private val activity: BaseActivity<*>,
    private val inquiryCallback: (String) -> Unit
) : BaseBottomSheet<TehranMunicipalityMapBinding>(activity) {
    override val binder: (LayoutInflater) -> TehranMunicipalityMapBinding
        get() = TehranMunicipalityMapBinding::inflate
    override val title: String?
        get() = null
    override val hasCloseOption: Boolean
        get() = false
    override val isCancelable: Boolean
        get() = true

    override fun onCreate() {
        super.onCreate()
        // If parentBinding or its container is null, the margins stay as they are and only the map
        // is expanded.
        parentBinding?.container?.apply {
            // The cast requires the container to sit in a RelativeLayout; any other layout params
            // type throws here.
            val params = layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            // setMargins sets only left, top, right and bottom, so the start and end margins are
            // cleared separately.
            params.marginStart = 0
            params.topMargin = 0
            params.marginEnd = 0
            params.bottomMargin = 0
            // Assigning the params again makes the view request a new layout with the cleared
            // margins.
            layoutParams = params
        }
        binding.mapView.expandToFullScreen()
    }
}
