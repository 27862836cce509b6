/*
 * A yes/no confirmation sheet that shows description. Yes dismisses the sheet and then runs
 * onYesBtnClicked, while no only dismisses it.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import android.view.LayoutInflater
import bottomsheet.BaseBottomSheet
import ir.elrira.ghabzino.databinding.BottomSheetConfirmRemoveMessageBinding

class ConfirmRemoveMessageBottomSheet(
    context: Context,
    private var description: String,
    private var onYesBtnClicked: () -> Unit
) : BaseBottomSheet<BottomSheetConfirmRemoveMessageBinding>(context) {
    override val bindingInflater: (LayoutInflater) -> BottomSheetConfirmRemoveMessageBinding
        get() = BottomSheetConfirmRemoveMessageBinding::inflate

    private fun setListeners() = binding.run {
        yesBtn.setOnClickListener {
            // The sheet is closed before the action runs, so the action does not run under an open
            // dialog.
            dismiss()
            onYesBtnClicked.invoke()
        }
        noBtn.setOnClickListener {
            dismiss()
        }
    }

    override fun setupViews() {
        super.setupViews()
        binding.messageTv.text = description
        // setListeners is called from setupViews because binding is used inside it.
        setListeners()
    }
}
