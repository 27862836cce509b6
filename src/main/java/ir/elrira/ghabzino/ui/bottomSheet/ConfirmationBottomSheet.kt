/*
 * Configures GeneralBottomSheet as a prompt with no input: the filled button only dismisses, and
 * the outlined button runs the caller's onDeleteBtnClicked.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import unnamed.SpanText

class ConfirmationBottomSheet(
    context: Context,
    override val title: String,
    override val description: SpanText,
    onDeleteBtnClicked: Function0<Unit>
) : GeneralBottomSheet(context) {

    override val hasInput: Boolean = false
    override val inputText: String? = null
    override val inputHint: String = ""
    override val emptyInputErrorMessage: Nothing? = null
    override val filledBtnText: String = "انصراف"
    /**
     * The entered string is ignored, and the getter builds a new lambda each time it is read.
     */
    override val onFilledBtnClicked: Function1<String, Unit>
        get() = {
            dismiss()
        }
    override val outlinedBtnText: String = "حذف"
    override fun checkInputValue() {}
    override val onOutlinedBtnClicked: Function0<Unit> = onDeleteBtnClicked
}
