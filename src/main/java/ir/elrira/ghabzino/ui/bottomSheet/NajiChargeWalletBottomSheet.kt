/*
 * Shows a bottom sheet for topping up a wallet, where the user types an amount in rials and the
 * charge rules text comes from the activity's view model flow. On each text change,
 * updateSubmitState decides whether the pay button is enabled. Pressing the button closes the
 * sheet and calls startNajiCharge with the entered amount, a fixed service descriptor and the
 * group "wallet". It passes inAppChargeSuccessCallback through unchanged.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import android.view.WindowManager

import najiservices.NajiServiceDescriptor

import ir.elrira.ghabzino.databinding.BottomSheetNajiChargeWalletBinding
import ir.elrira.ghabzino.naji.startNajiCharge
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet

import components.amountText
import components.bindButton
import components.setButtonEnabled
import components.setupAmountInput

import observers.observeResponse

class NajiChargeWalletBottomSheet(
    private val activity: BaseActivity<*>,
    private val fee: Long,
    private val inAppChargeSuccessCallback: () -> Unit
) : BaseBottomSheet<BottomSheetNajiChargeWalletBinding>(activity) {

    override val title: String = "افزایش موجودی"

    override val binder: (LayoutInflater) -> BottomSheetNajiChargeWalletBinding
        get() = BottomSheetNajiChargeWalletBinding::inflate

    override fun onCreate() {
        // Keeps the keyboard shown when the sheet opens and resizes the window so the amount field
        // and button stay above it.
        this@NajiChargeWalletBottomSheet.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        super.onCreate()
        binding.amountInputComponent.setupAmountInput(
            titleText = "مبلغ (ریال)",
            onAmountInputTextChanged = {
                updateSubmitState(it)
            }
        )

        activity.mainViewModel.walletChargeRulesFlow.observeResponse(
            success = {
                binding.chargeRulesText.text = it.walletChargeRulesBillSettlement
            }
        )

        binding.chargeWalletBtnComponent.bindButton(
            buttonText = "پرداخت", false,
        ) {

            dismiss()

            // toLong here relies on updateSubmitState, which enables the button only when the
            // amount text parses to a number.
            startNajiCharge(
                activity = activity,
                amount = binding.amountInputComponent.amountText().toLong(),
                serviceDescriptor = NajiServiceDescriptor(
                    null,
                    chargeType = "CHARGE_ONLY",
                    null,
                    null,
                    null,
                    fullServiceName = "کیف پول خدمات پلیس"
                ),
                chargeGroup = "wallet",
                chargeTitle = "شارژ کیف پول خدمات پلیس",
                inAppChargeSuccessCallback = inAppChargeSuccessCallback
            )

        }
    }

    // The pay button is enabled only for an amount of at least 1000 rials.
    private fun updateSubmitState(text: String) {
        // Both checks must pass. For example, "999" fails on length 3, while "1000" has length 4
        // and parses to 1000, so it enables the button. Text that does not parse counts as 0 and
        // keeps the button disabled.
        val textLength = text.length
        binding.chargeWalletBtnComponent.setButtonEnabled(
            enabled = textLength >= 4 && (binding.amountInputComponent.amountText().toLongOrNull()
                ?: 0) >= 1000
        )
    }

}
