package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import unnamed.SpanText

/**
 * An information-only sheet: no input, no filled button, no outlined button (its handler is null).
 * The hint is shown as the description.
 */
internal class HelpBottomSheet(
    context: Context,
    private val productName: String,
    private val hint: String,
    override val title: String = "راهنمای سرویس $productName",
) : GeneralBottomSheet(context) {
    override val description: SpanText? get() = SpanText(hint)
    override val filledBtnText: String get() = ""
    override val hasFilledButton: Boolean get() = false
    override val inputHint: String get() = ""
    override val inputText: String? get() = null
    override val hasInput: Boolean get() = false
    override val emptyInputErrorMessage: String? get() = null
    override val onFilledBtnClicked: (String) -> Unit get() = {}
    override val onOutlinedBtnClicked: (() -> Unit)? get() = null
    override val outlinedBtnText: String? get() = null
}
