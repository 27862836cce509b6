/*
 * Error sheet for a failed image fetch. It shows a caller-supplied description and one button
 * whose label and action come from the constructor. The title defaults to null.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import android.content.Context
import android.view.View
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.BottomSheetTrafficFinesGetImageErrorBinding
import unnamed.Thunk
import unnamed.setupButton

class TrafficFinesGetImageErrorBottomSheet(
    context: Context,
    override val title: String? = null,
    private val description: String,
    private val filledButtonText: String,
    private val onFilledButtonClicked: Thunk
) : BaseBottomSheet<BottomSheetTrafficFinesGetImageErrorBinding>(context) {

    override val binder: (LayoutInflater) -> BottomSheetTrafficFinesGetImageErrorBinding
        get() = BottomSheetTrafficFinesGetImageErrorBinding::inflate

    override fun onCreate() {
        super.onCreate()

        with(binding) {
            descriptionText.text = description

            actionButton.setupButton(filledButtonText, onClick = ::onActionClicked)
        }
    }

    /**
     * The button only invokes the thunk. The sheet does not dismiss itself here, so closing it is
     * left to onFilledButtonClicked.
     */
    private fun onActionClicked(view: View) {
        onFilledButtonClicked.invoke()
    }

}
