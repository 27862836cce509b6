package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import bottomsheet.BaseBottomSheet
import ir.elrira.ghabzino.databinding.BottomSheetFingerPrintBinding
import unnamed.BiometricHelper

/**
 * The older passcode screen's fingerprint sheet: it opens the system's fingerprint prompt and runs
 * onAuthenticated once a finger is accepted; "use password" (the sheet's text or the prompt's
 * button) closes it and leaves the keypad.
 */
class FingerPrintBottomSheet(
    private val activity: FragmentActivity,
    private val onAuthenticated: () -> Unit
) : BaseBottomSheet<BottomSheetFingerPrintBinding>(activity) {

    override val bindingInflater: (LayoutInflater) -> BottomSheetFingerPrintBinding
        get() = BottomSheetFingerPrintBinding::inflate

    private val biometricHelper = BiometricHelper(activity)

    override fun setupViews() {
        super.setupViews()
        binding.usePasswordTv.text = "ورود با رمز عبور"
        binding.usePasswordTv.setOnClickListener { dismiss() }
        setOnDismissListener { biometricHelper.release() }
        if (!biometricHelper.isAvailable()) {
            binding.root.post { dismiss() }
            return
        }
        biometricHelper.authenticate(
            title = "ورود با اثر انگشت",
            subtitle = "انگشت خود را روی حسگر قرار دهید.",
            negativeButtonText = "ورود با رمز عبور",
            onSuccess = {
                dismiss()
                onAuthenticated()
            },
            onFailed = {},
            onError = { _, _ -> dismiss() },
            onUsePassword = { dismiss() }
        )
    }
}
