/*
 * A configurable confirmation sheet with a title, a message and positive and negative buttons.
 * Each button closes the sheet and then runs its callback. The negative callback is optional, and
 * the negative button can be hidden. With isCancelable false, the sheet cannot be dismissed by
 * back or by an outside touch.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import android.view.LayoutInflater
import bottomsheet.BaseBottomSheet
import databinding.BottomSheetYesNoBinding
import ir.elrira.whygoogle.helper.hide

class YesNoBottomSheet(
    context: Context,
    private val message: String,
    private val onPositiveButtonClicked: () -> Unit,
    private val title: String = "توجه!",
    private val positiveText: String = "بله",
    private val negativeText: String = "خیر",
    private val onNegativeButtonClicked: (() -> Unit)? = null,
    private val isCancelable: Boolean = true,
    private val hasNegativeButton: Boolean = true
) : BaseBottomSheet<BottomSheetYesNoBinding>(context) {

    override val bindingInflater: (LayoutInflater) -> BottomSheetYesNoBinding
        get() = BottomSheetYesNoBinding::inflate

    override fun setupViews() {
        super.setupViews()

        // Cancellation is switched off only when isCancelable is false. Otherwise the base sheet's
        // setting is left unchanged.
        if (!isCancelable) {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        with(binding) {
            messageTv.text = message
            titleTv.text = title
            positiveBtn.text = positiveText
            negativeBtn.text = negativeText

            positiveBtn.setOnClickListener {
                // Dismissing first means onPositiveButtonClicked runs after the sheet is closed.
                dismiss()
                onPositiveButtonClicked()
            }

            // The listener is attached even when the button is later hidden. With no negative
            // callback, a tap only dismisses the sheet.
            negativeBtn.setOnClickListener {
                dismiss()
                onNegativeButtonClicked?.invoke()
            }

            if (!hasNegativeButton) {
                // Hiding the negative button leaves the positive button as the only choice,
                // although back or an outside touch can still close the sheet while it remains
                // cancelable.
                negativeBtn.hide()
            }
        }
    }
}
