package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import ir.elrira.ghabzino.ui.base.BaseActivity
import unnamed.SpanText

/**
 * Configures GeneralBottomSheet entirely from constructor arguments. By default there is no input,
 * so the filled button passes an empty string.
 */
internal class InfoBottomSheet(
    activity: BaseActivity<*>,
    override val title: String,
    override val inputHint: String = "",
    override val inputText: String? = null,
    override val description: SpanText?,
    override val filledBtnText: String,
    override val onFilledBtnClicked: (String) -> Unit,
    override val outlinedBtnText: String? = null,
    override val onOutlinedBtnClicked: (() -> Unit)? = null,
    override val emptyInputErrorMessage: String? = null,
    override val isCancelable: Boolean = true,
    override val hasInput: Boolean = false,
    override val outlinedButtonTint: Int? = null,
    override val hasCloseOption: Boolean = true,
    override var onDetached: (() -> Unit)? = null,
    override val onBackPressed: (() -> (Unit))? = null,
) : GeneralBottomSheet(activity) {

    override var filledButtonTint: Int? = null

    /**
     * The older screens' form: a text (body) with a confirm button (tinted confirmButtonColor) and
     * a cancel button; each runs its listener and closes the sheet.
     */
    constructor(
        context: BaseActivity<*>,
        title: String,
        confirmButtonText: String,
        body: SpanText?,
        cancelButtonText: String?,
        confirmClickListenerNajiResult: () -> Unit,
        cancelClickListenerNajiResult: (() -> Unit)?,
        cancelable: Boolean = true,
        confirmButtonColor: Int? = null
    ) : this(
        activity = context,
        title = title,
        description = body,
        filledBtnText = confirmButtonText,
        onFilledBtnClicked = { confirmClickListenerNajiResult() },
        outlinedBtnText = cancelButtonText,
        onOutlinedBtnClicked = cancelClickListenerNajiResult,
        isCancelable = cancelable
    ) {
        filledButtonTint = confirmButtonColor
    }

    /** The older screens' form: a message and the action of its one button, on the activity the context is. */
    constructor(context: Context, description: String, onOkClicked: () -> Unit) : this(
        context as BaseActivity<*>, "توجه", description = SpanText(description),
        filledBtnText = "تایید", onFilledBtnClicked = { onOkClicked() }
    )
}
