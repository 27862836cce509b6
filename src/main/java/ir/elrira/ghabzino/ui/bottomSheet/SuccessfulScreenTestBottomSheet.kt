/*
 * Shows a bottom sheet with no title and one button; pressing the button closes the sheet and then
 * runs the caller's onBtnClicked.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.SuccessfulScreenTestBinding
import unnamed.setupButton

class SuccessfulScreenTestBottomSheet(
    context: BaseActivity<*>,
    private val onBtnClicked: () -> Unit
) :
    BaseBottomSheet<SuccessfulScreenTestBinding>(context) {

    override val binder: (LayoutInflater) -> SuccessfulScreenTestBinding
        get() = SuccessfulScreenTestBinding::inflate
    override val title: String?
        get() = null

    override fun onCreate() {
        super.onCreate()
        binding.button.setupButton("مرحله بعدی", {
            // dismiss runs before the callback, so the sheet is already closing when the caller
            // continues, for example to open the next step.
            dismiss()
            onBtnClicked.invoke()
        })
    }
}
