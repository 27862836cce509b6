/*
 * Shows a non-cancelable waiting sheet with a fading loading view and a cancel button that stops
 * pending network calls. Callers pair each showDialog with a hideDialog. Both methods update one
 * shared counter, and their delayed checks read it. Because of this, overlapping requests keep a
 * single sheet open until the last one has finished.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import ir.elrira.ayannetworking.networking.RetrofitClient
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import ir.elrira.whygoogle.activity.WhyGoogleActivity
import unnamed.AnimResources
import unnamed.WaiterBottomSheetBinding
import unnamed.runDelayed

class WaiterBottomSheet(private val activity: WhyGoogleActivity<*>) : BaseBottomSheet<WaiterBottomSheetBinding>(activity) {

    override val title: String?
        get() = null
    override val binder: (LayoutInflater) -> WaiterBottomSheetBinding
        get() = WaiterBottomSheetBinding::inflate
    override val isCancelable: Boolean
        get() = false
    override val hasCloseOption: Boolean
        get() = false

    /**
     * Counts showDialog calls not yet matched by hideDialog. It is not clamped, so an extra
     * hideDialog leaves it below zero, and then neither the show check nor the dismiss check
     * passes.
     */
    private var progressBarCount: Int = 0

    override fun onCreate() {
        super.onCreate()
        val animation = AnimationUtils.loadAnimation(activity, AnimResources.alpha)
        binding.loadingView.startAnimation(animation)
        // When the host is a BaseActivity, the calls are cancelled through it; any other activity
        // falls back to cancelling directly on RetrofitClient.
        binding.cancelBtn.setOnClickListener {
            (activity as? BaseActivity<*>)?.cancelAllAyanApiCalls() ?: RetrofitClient.cancelCalls()
        }
    }

    fun showDialog() {
        progressBarCount += 1
        // The 150 ms delay means that a request whose hideDialog brings the count back to 0 within
        // that window never shows the sheet.
        runDelayed(150L) {
            if (progressBarCount > 0) {
                this@WaiterBottomSheet.show()
            }
        }
        progressBarCount.toString()
    }

    fun hideDialog() {
        progressBarCount -= 1
        // The sheet is dismissed only if the count is exactly 0 after 50 ms, so a new showDialog
        // in that window keeps it open. Errors from dismiss are caught and printed.
        runDelayed(50L) {
            try {
                if (progressBarCount == 0) this@WaiterBottomSheet.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            progressBarCount.toString()
        }
    }
}
