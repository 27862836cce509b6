/*
 * Fills in the general bottom sheet as an input-free warning that recovering the password deletes
 * saved cards. The filled button only closes the sheet. The outlined recovery button runs the
 * optional callback and then closes it.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import ir.elrira.ghabzino.ui.base.BaseActivity
import unnamed.SpanText as RichText

class KahrobaForgotPasswordBottomSheet(
    activity: BaseActivity<*>,
    private val outlinedButtonClick: (() -> Unit)?,
) : GeneralBottomSheet(activity) {

    override val title: String
        get() = "بازیابی رمز عبور"

    override val inputText: String?
        get() = null

    override val inputHint: String
        get() = ""

    override val hasInput: Boolean
        get() = false

    override fun checkInputValue() {

    }

    override val description: RichText
        get() = RichText("در صورت بازیابی رمز عبور، اطلاعات کارت‌های ذخیره‌شده حذف می‌شود و لازم است دوباره وارد خدمت کهربا شوید.")

    override val filledBtnText: String
        get() = "انصراف"

    override val outlinedBtnText: String
        get() = "بازیابی رمز عبور"

    override val emptyInputErrorMessage: Nothing? = null

    override val onFilledBtnClicked: (String) -> Unit
        get() = {
            dismiss()
        }

    /**
     * The callback runs before dismiss. When the callback is null, the tap just closes the sheet.
     */
    override val onOutlinedBtnClicked: () -> Unit = {
        outlinedButtonClick?.invoke()
        dismiss()
    }
}
