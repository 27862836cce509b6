package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import o8.NoPinnedBillBottomSheetBinding
import u8.BaseBottomSheet
import unnamed.AnalyticsLogger

/**
 * Built with a null context, unlike the sheets that take one.
 */
class NoPinnedBillBottomSheet protected constructor() : BaseBottomSheet<NoPinnedBillBottomSheetBinding>(null) {

    override val inflater: (LayoutInflater) -> NoPinnedBillBottomSheetBinding
        get() = NoPinnedBillBottomSheetBinding::inflate


    override fun onViewCreated() {
        super.onViewCreated()

        bindListeners()
    }

    private fun bindListeners() {
        binding.sampleInquiryBtn.setOnClickListener {
            // Only logs the event; the sheet stays open.
            AnalyticsLogger.send("sample_inquiry")
        }


    }
}
