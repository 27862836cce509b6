/*
 * Asks the user to complete identity authentication and shows the given description. Its button
 * closes the sheet and starts UserAccountAuthenticationFragment with referer "api_fail" and the
 * caller's screenName. Cancelability, the close option and back handling come from constructor
 * values that override the base sheet's properties.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import ir.elrira.ghabzino.ui.fragment.userAccount.UserAccountAuthenticationFragment
import unnamed.AuthenticationRequiredBinder
import unnamed.AuthenticationRequiredBinding
import unnamed.onClick

class AuthenticationRequiredBottomSheet(
    private val context: BaseActivity<*>,
    private val description: String,
    private val screenName:String,
    override val isCancelable: Boolean = true,
    override val hasCloseOption: Boolean = true,
    private val onCloseIvClicked: (() -> Unit)? = null,
    override val onBackPressed: (() -> Unit)? = null
) : BaseBottomSheet<AuthenticationRequiredBinding>(context) {
    override val binder: (LayoutInflater) -> AuthenticationRequiredBinding
        get() = AuthenticationRequiredBinder

    override fun onCreate() {
        super.onCreate()
        binding.apply {
            mTvDescription.text = description
            mBtnAuthenticate.onClick("احراز هویت") {
                dismiss()
                // The qualified this is needed because inside apply, screenName refers to the
                // fragment's own property. The sheet is dismissed before the fragment is started,
                // and null is passed as the second argument.
                context.start(UserAccountAuthenticationFragment().apply {
                    referer = "api_fail"
                    this.screenName = this@AuthenticationRequiredBottomSheet.screenName
                }, null)
            }
        }
    }

    /**
     * Runs the base behavior first and then the optional caller hook. When no hook is given, only
     * the base behavior runs.
     */
    override fun onCloseIvClicked() {
        super.onCloseIvClicked()
        onCloseIvClicked?.invoke()
    }

    /**
     * When the sheet is not cancelable, back dismisses it explicitly after the base handling. When
     * it is cancelable, only the base handling runs.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (!isCancelable) {
            dismiss()
        }
    }

    override val title: String?
        get() = null
}
