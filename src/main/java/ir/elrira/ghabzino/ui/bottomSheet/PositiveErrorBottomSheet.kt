package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import o8.BottomSheetPositiveErrorBinding
import ir.elrira.ghabzino.ui.base.BaseBottomSheet

/**
 * message is lateinit and must be assigned before onCreate, or binding it throws.
 */
class PositiveErrorBottomSheet protected constructor(context: Context) : BaseBottomSheet<BottomSheetPositiveErrorBinding>(context) {
    private lateinit var message: String

    override val title: String? get() = null

    override val binder: (LayoutInflater) -> BottomSheetPositiveErrorBinding
        get() = BottomSheetPositiveErrorBinding::inflate

    override fun onCreate() {
        super.onCreate()
        binding.message.text = message
        binding.closeBtn.setOnClickListener {
            onCloseClicked(it)
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
