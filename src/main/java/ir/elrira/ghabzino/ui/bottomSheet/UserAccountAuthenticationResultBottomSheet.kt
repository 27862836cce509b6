/*
 * Shows the user data returned by identity verification as summary items in a result card with a
 * fixed heading. A back button closes the sheet. The card is bound once in onCreate from the list
 * passed to the constructor.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import android.view.View
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.BottomSheetUserAccountAuthenticationResultBinding
import unnamed.SummaryItem
import unnamed.bindResultCardWithDefaults
import unnamed.setupButton

class UserAccountAuthenticationResultBottomSheet(
    private val context: BaseActivity<*>,
    private val userData: List<SummaryItem>
) : BaseBottomSheet<BottomSheetUserAccountAuthenticationResultBinding>(context) {

    override val title: String
        get() = "نتیجه احراز هویت"

    override val binder: (LayoutInflater) -> BottomSheetUserAccountAuthenticationResultBinding
        get() = BottomSheetUserAccountAuthenticationResultBinding::inflate

    override fun onCreate() {
        super.onCreate()

        with(binding) {
            // The activity is passed as the context, and false with two nulls fill the middle
            // arguments of bindResultCardWithDefaults. userData is bound as given, so changes to
            // the list after onCreate are not shown.
            resultCard.bindResultCardWithDefaults(
                context,
                "اطلاعات کاربر",
                false,
                null,
                null,
                userData
            )
            backButton.setupButton("بازگشت", onClick = ::onBackClicked)
        }
    }

    /**
     * Dismisses only, with no callback to the caller.
     */
    private fun onBackClicked(view: View) {
        dismiss()
    }

}
