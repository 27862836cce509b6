/*
 * Shows a message in a bottom sheet, which closes when the close button is tapped. message is
 * lateinit, so it must be set before setupViews runs; otherwise reading it throws.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import o8.BottomSheetPositiveErrorBinding
import bottomsheet.BaseBottomSheet

class PositiveErrorBottomSheet protected constructor(context: Context) : BaseBottomSheet<BottomSheetPositiveErrorBinding>(context) {
    private lateinit var message: String

    override val bindingInflater: (LayoutInflater) -> BottomSheetPositiveErrorBinding
        get() = BottomSheetPositiveErrorBinding::inflate

    override fun setupViews() {
        super.setupViews()
        binding.message.text = message
        binding.closeBtn.setOnClickListener {
            onCloseClicked(it)
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
