/*
 * Asks the user to confirm leaving a screen, built on GeneralBottomSheet with fixed texts and no
 * input field. The filled button dismisses the sheet and then runs onBtnClicked. The outlined
 * button only dismisses.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import ir.elrira.ghabzino.R
import unnamed.SpanText

class BackPressedWarningBottomSheet(
    context: Context,
    override val description: SpanText?,
    private val onBtnClicked: () -> Unit
) : GeneralBottomSheet(context) {
    override val title: String
        get() = "توجه"
    override val filledBtnText: String
        get() = "خروج از صفحه"
    override val onFilledBtnClicked: ((text: String) -> Unit)
        get() = {
            dismiss()
            onBtnClicked()
        }
    override val onOutlinedBtnClicked: () -> Unit
        get() = {
            dismiss()
        }
    override val outlinedBtnText: String
        get() = "انصراف"
    override val hasInput: Boolean
        get() = false
    override val inputHint: String
        get() = ""
    override val inputText: String?
        get() = null
    /**
     * Color resource used for the outlined button's tint.
     */
    override val outlinedButtonTint: Int?
        get() = R.color.color_primary
    override val emptyInputErrorMessage: String?
        get() = null

    /**
     * There is nothing to validate, because hasInput is false.
     */
    override fun checkInputValue() {}
}
