/*
 * Tells the user an inquiry was made recently, shows the given description and offers two actions.
 * "New inquiry" dismisses the sheet and runs newInquiryCallback. The second action dismisses it
 * and opens MainFragment with fixed arguments to show previous records.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import unnamed.LaunchMode
import unnamed.RecentlyInquiryBinder
import unnamed.RecentlyInquiryBottomSheetBinding
import unnamed.setText
import unnamed.setTextAndClick

class RecentlyInquiryBottomSheet(
    private val activity: BaseActivity<*>,
    private val description: String,
    private val newInquiryCallback: () -> Unit
) : BaseBottomSheet<RecentlyInquiryBottomSheetBinding>(activity) {
    override val binder: (LayoutInflater) -> RecentlyInquiryBottomSheetBinding
        get() = RecentlyInquiryBinder

    override val title: String?
        get() = null

    override fun onCreate() {
        super.onCreate()
        binding.apply {
            tvDescription.text = description
            btnNewInquiry.setText("استعلام جدید") {
                dismiss()
                newInquiryCallback()
            }
            // Both actions dismiss the sheet before doing anything else, so this sheet is already
            // closing when the next screen opens.
            tvPrevious.setTextAndClick("مشاهده سوابق", null) {
                dismiss()
                MainFragment.open(activity, "inservice", false, true, LaunchMode.NORMAL)
            }
        }
    }
}
