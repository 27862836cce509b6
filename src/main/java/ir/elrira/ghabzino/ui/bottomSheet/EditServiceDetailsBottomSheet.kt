/*
 * Configures GeneralBottomSheet to rename an item: the input starts with inputText, and the filled
 * button hands the entered string to onFilledBtnClicked.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import unnamed.ColorResources
import unnamed.SpanText

class EditServiceDetailsBottomSheet(
    context: Context,
    override val inputText: String?,
    override val onFilledBtnClicked: Function1<String, Unit>
) : GeneralBottomSheet(context) {
    override val title: String = "ویرایش اطلاعات"
    override val description: SpanText =
        SpanText("اطلاعات را با نام دلخواه خود، ذخیره کنید.")
    override val inputHint: String = "نام دلخواه خود را وارد کنید"
    override val emptyInputErrorMessage: Nothing? = null
    override val filledBtnText: String = "ذخیره"
    override val outlinedBtnText: String = "انصراف"
    /**
     * The outlined button has no action of its own here, only the primary-colour tint set below.
     */
    override val onOutlinedBtnClicked: Function0<Unit> = {}
    override val outlinedButtonTint: Int? = ColorResources.color_primary
}
