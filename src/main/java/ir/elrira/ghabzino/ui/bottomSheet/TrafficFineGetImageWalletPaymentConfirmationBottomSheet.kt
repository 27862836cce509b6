/*
 * Sets up the shared general bottom sheet as a confirmation prompt with no input field, showing
 * the given amount as its description and passing the caller's callback to the filled button.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import formatting.FormattedAmount
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.base.BaseActivity

class TrafficFineGetImageWalletPaymentConfirmationBottomSheet(
    context: BaseActivity<*>, override val description: FormattedAmount?, override val onFilledBtnClicked: (String) -> Unit
) : GeneralBottomSheet(context) {
    override val title: String
        get() = "توجه"
    override val inputHint: String
        get() = ""
    override val inputText: String? = null
    override val filledBtnText: String
        get() = "کسر از کیف پول"
    override val outlinedBtnText: String
        get() = "انصراف"
    /**
     * The outlined button gets an empty handler, so it adds no action of its own.
     */
    override val onOutlinedBtnClicked: () -> Unit = {}
    /**
     * Because there is no input, the hint, initial text and empty-input error are left blank or
     * null.
     */
    override val hasInput: Boolean = false
    override val outlinedButtonTint: Int? = R.color.color_primary
    override val emptyInputErrorMessage: String? = null
}
