/*
 * Bottom sheet with remove and share actions for one history entry; each button dismisses the
 * sheet, then either invokes the stored remove callback or hands the held activity and the
 * payment's share text to ShareHelper.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import android.view.LayoutInflater
import ir.elrira.ghabzino.model.api.PaymentObject
import ir.elrira.ghabzino.ui.base.AyanActivity
import o8.HistoryActionsBottomSheetBinding
import ir.elrira.pushsdk.helper.ShareHelper
import bottomsheet.BaseBottomSheet

class HistoryActionsBottomSheet protected constructor(context: Context) : BaseBottomSheet<HistoryActionsBottomSheetBinding>(context) {

    /**
     * This is lateinit, so it must be assigned before the remove button is tapped, or invoking it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var onRemoveAction: () -> Unit
    private var activity:AyanActivity<*>? = null
    private var paymentObject: PaymentObject? = null

    override val bindingInflater: (LayoutInflater) -> HistoryActionsBottomSheetBinding
        get() = HistoryActionsBottomSheetBinding::inflate

    override fun setupViews() {
        super.setupViews()

        binding.apply {
            removeBtn.setOnClickListener {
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
