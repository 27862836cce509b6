/*
 * Shows a five-second countdown and, if it reaches zero while the sheet is still showing,
 * dismisses the sheet and runs block.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import android.view.LayoutInflater
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.CheckVpnBinding
import unnamed.TimerUtils

class CheckVPNBottomSheet(
    context: Context,
    private val block: Function0<Unit>
) : BaseBottomSheet<CheckVpnBinding>(context) {

    private var remTime = 5

    override val binder: (LayoutInflater) -> CheckVpnBinding get() = CheckVpnBinding::inflate

    override val title: String? get() = null

    override fun onCreate() {
        super.onCreate()
        updateRemTimeTv()
        // Each run of the scheduled task takes one second off. Once remTime is below zero it does
        // nothing, and if the sheet was closed early, block is never run.
        TimerUtils.schedule(1000L) {
            remTime -= 1
            if (remTime >= 0) {
                updateRemTimeTv()
                if (remTime == 0 && isShowing) {
                    dismiss()
                    block.invoke()
                }
            }
        }
    }

    private fun updateRemTimeTv() {
        binding.txtTimer.text = "$remTime ثانیه تا انتقال به بانک"
    }
}
