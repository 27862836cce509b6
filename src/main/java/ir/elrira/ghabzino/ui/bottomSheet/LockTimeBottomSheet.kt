/*
 * Bottom sheet of preset lock durations; each button passes its length in milliseconds to
 * LockManager.lockFor and then dismisses the sheet.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import android.view.LayoutInflater
import o8.LockTimeBottomSheetBinding
import manager.LockManager
import bottomsheet.BaseBottomSheet

class LockTimeBottomSheet(context: Context) : BaseBottomSheet<LockTimeBottomSheetBinding>(context) {

    override val bindingInflater: (LayoutInflater) -> LockTimeBottomSheetBinding
        get() = LockTimeBottomSheetBinding::inflate

    override fun setupViews() {
        super.setupViews()

        binding.apply {
            oneMinuteBtn.setOnClickListener {
                // 60_000 ms is one minute; the other buttons multiply it as a Long, so the
                // one-hour button passes 60 * 60_000L = 3,600,000 ms.
                LockManager.lockFor(60_000)
                dismiss()
            }

            fiveMinutesBtn.setOnClickListener {
                // 5 * 60_000L = 300,000 ms.
                LockManager.lockFor(5 * 60_000L)
                dismiss()
            }

            tenMinutesBtn.setOnClickListener {
                LockManager.lockFor(10 * 60_000L)
                dismiss()
            }

            thirtyMinutesBtn.setOnClickListener {
                LockManager.lockFor(30 * 60_000L)
                dismiss()
            }
            oneHourBtn.setOnClickListener {
                LockManager.lockFor(60 * 60_000L)
                dismiss()
            }
        }

    }
}
