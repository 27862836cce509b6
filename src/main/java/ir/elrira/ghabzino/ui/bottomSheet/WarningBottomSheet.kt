/*
 * Configures GeneralBottomSheet as a plain warning with no input field: a title, an optional
 * description and two buttons. The filled button dismisses the sheet and then calls onBtnClicked,
 * while the outlined button only dismisses it.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import unnamed.ColorResources
import unnamed.SpanText

class WarningBottomSheet(
    context: Context,
    private val warningTitle: String? = null,
    description: SpanText?,
    filledBtnText: String,
    private val onBtnClicked: () -> Unit
) : GeneralBottomSheet(context) {

    /**
     * A fixed default title is used when warningTitle is null.
     */
    override val title: String
        get() = warningTitle ?: "توجه"
    override val description: SpanText? = description
    override val hasInput: Boolean
        get() = false
    override val inputHint: String
        get() = ""
    override val emptyInputErrorMessage: String? = null
    override val inputText: String? = null
    override val filledBtnText: String = filledBtnText
    override val outlinedBtnText: String
        get() = "انصراف"
    override val outlinedButtonTint: Int?
        get() = ColorResources.color_primary

    override val onFilledBtnClicked: (String) -> Unit
        get() = { dismiss() ; onBtnClicked() }

    override val onOutlinedBtnClicked: () -> Unit
        get() = { dismiss() }

    /**
     * There is nothing to validate because hasInput is false.
     */
    override fun checkInputValue() = Unit

}
