/*
 * Bottom sheet whose only wired control is the sample inquiry button, which sends a
 * "sample_inquiry" analytics event and leaves the sheet open.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import android.view.LayoutInflater
import o8.NoPinnedBillBottomSheetBinding
import bottomsheet.BaseBottomSheet
import unnamed.AnalyticsLogger

class NoPinnedBillBottomSheet protected constructor(context: Context) : BaseBottomSheet<NoPinnedBillBottomSheetBinding>(context) {

    override val bindingInflater: (LayoutInflater) -> NoPinnedBillBottomSheetBinding
        get() = NoPinnedBillBottomSheetBinding::inflate


    override fun setupViews() {
        super.setupViews()

        bindListeners()
    }

    /**
     * Called once from setupViews, after the base class's own setup.
     */
    private fun bindListeners() {
        binding.sampleInquiryBtn.setOnClickListener {
            AnalyticsLogger.send("sample_inquiry")
        }


    }
}
