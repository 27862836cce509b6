package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import ir.elrira.ghabzino.model.api.PaymentObject
import ir.elrira.ghabzino.ui.base.AyanActivity
import o8.HistoryActionsBottomSheetBinding
import q8.ShareHelper
import u8.BaseBottomSheet

class HistoryActionsBottomSheet protected constructor() : BaseBottomSheet<HistoryActionsBottomSheetBinding>(null) {

    /**
     * Must be assigned before the remove button is tapped; reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var onRemoveAction: () -> Unit
    private var activity:AyanActivity<*>? = null
    private var paymentObject: PaymentObject? = null

    override val inflater: (LayoutInflater) -> HistoryActionsBottomSheetBinding
        get() = HistoryActionsBottomSheetBinding::inflate

    override fun onViewCreated() {
        super.onViewCreated()

        binding.apply {
            removeBtn.setOnClickListener {
                // The sheet is dismissed before the remove action runs, so the action never works
                // against an open sheet.
                dismiss()
                onRemoveAction()
            }

            shareBtn.setOnClickListener {
                dismiss()
                ShareHelper.share(this@HistoryActionsBottomSheet.activity, paymentObject?.textToShare)
            }
        }

    }
}
