/*
 * Reports the result of an account authentication upgrade. The status image is the positive icon
 * when isComplete is true and the neutral icon otherwise. Confirm closes the sheet, pops two
 * screens from the activity and opens a new authentication fragment with type as its referer.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import android.view.View
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import ir.elrira.ghabzino.ui.fragment.userAccount.UserAccountAuthenticationFragment
import unnamed.BottomSheetUserAccountAuthenticationUpgradeSuccessfulBinding
import unnamed.DrawableResources
import unnamed.setupButton

class UserAccountAuthenticationUpgradeSuccessfulBottomSheet(
    private val activity: BaseActivity<*>,
    private val message: String,
    private val isComplete: Boolean,
    private val type: String
) : BaseBottomSheet<BottomSheetUserAccountAuthenticationUpgradeSuccessfulBinding>(activity) {

    override val title: String?
        get() = null

    override val binder: (LayoutInflater) -> BottomSheetUserAccountAuthenticationUpgradeSuccessfulBinding
        get() = BottomSheetUserAccountAuthenticationUpgradeSuccessfulBinding::inflate

    /**
     * Together with hasCloseOption, this leaves the confirm button as the only way out of the
     * sheet.
     */
    override val isCancelable: Boolean
        get() = false
    override val hasCloseOption: Boolean
        get() = false

    override fun onCreate() {
        super.onCreate()
        with(binding) {
            messageText.text = message
            statusImage.setImageResource(if (isComplete) DrawableResources.ic_typed_error_positive else DrawableResources.ic_typed_error_neutral)

            confirmButton.setupButton("تایید", onClick = ::onOkClicked)
        }
    }

    /**
     * The order matters: the sheet is dismissed first, then exactly two screens are popped, then
     * the new fragment starts on top of what remains. Changing the number of pops changes which
     * screen it lands above.
     */
    private fun onOkClicked(view: View) {
        dismiss()
        activity.popWithoutAnimation()
        activity.popWithoutAnimation()
        activity.start(UserAccountAuthenticationFragment().apply { referer = type }, null)
    }


}
