/*
 * A bottom sheet that asks for a one-time code and passes it to the callback from the constructor.
 * The confirm button follows the field, being enabled only while it holds text. Cancel just
 * dismisses, and confirm logs an analytics event before it checks the field.
 */
package ir.elrira.ghabzino.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import analytics.AnalyticsLogger
import bottomsheet.BaseBottomSheet
import ir.elrira.ghabzino.databinding.DialogMciRequestOtpBinding
import ir.elrira.ghabzino.ui.activity.MainActivity
import unnamed.onTextChanged

class MciRequestOTPDialog(
    mainActivity: MainActivity,
    private val onConfirmBtnClicked: (otp: String) -> Unit,
) : BaseBottomSheet<DialogMciRequestOtpBinding>(mainActivity) {

    override val bindingInflater: (LayoutInflater) -> DialogMciRequestOtpBinding
        get() = DialogMciRequestOtpBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        binding.apply {
            cancelBtn.setOnClickListener(::onCancelClicked)
            // Each text change sets the button state, so an empty field leaves confirm disabled.
            otpEt.onTextChanged {
                confirmBtn.isEnabled = it.isNotEmpty()
            }
            confirmBtn.setOnClickListener(::onConfirmClicked)
        }
    }

    private fun onCancelClicked(view: View) = dismiss()

    /**
     * The event is logged before validation, so it is recorded even when the field is empty. Text
     * that is not empty goes to the callback as typed, and the sheet is not dismissed here.
     */
    private fun onConfirmClicked(view: View) {
        AnalyticsLogger.logEvent("mciOtpConfirmBtn")
        if (binding.otpEt.text.toString().isEmpty())
            binding.otpEt.error = "لطفا کد تاییدیه را وارد کنید"
        else
            onConfirmBtnClicked(binding.otpEt.text.toString())
    }

}
