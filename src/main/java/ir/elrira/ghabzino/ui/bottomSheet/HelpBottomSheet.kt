package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import ir.elrira.ghabzino.model.constant.getInquiryTypeShowName
import ir.elrira.ghabzino.ui.base.BaseActivity
import unnamed.InquiryHintOutput
import unnamed.InquiryTypeRequest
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

/** The older screens' form: the help of an inquiry type, whose hint the server gives (GetInquiryHint). */
internal fun HelpBottomSheet(context: Context, inquiryType: String) = InquiryTypeHelp(context, inquiryType)

/** Asks the server for the inquiry type's hint as it is shown, then shows the help sheet with it. */
internal class InquiryTypeHelp(private val context: Context, private val inquiryType: String) {
    fun show() = (context as BaseActivity<*>).ghabzinoApiServer2.simpleCall<InquiryHintOutput>("GetInquiryHint", InquiryTypeRequest(inquiryType)) { output ->
        output?.let { HelpBottomSheet(context, inquiryType.getInquiryTypeShowName(), it.hint).show() }
    }
}
