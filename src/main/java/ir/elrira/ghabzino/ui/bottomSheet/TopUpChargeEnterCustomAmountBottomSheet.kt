/*
 * Collects a custom top-up amount and hands it to the caller only when it passes validation. On
 * confirm, currency text and separators are stripped from the input, and the result is parsed and
 * checked against the bounds and the coefficient. On success the error is cleared, the cleaned
 * string goes to onFilledBtnClicked and the sheet closes. On failure an inline error is shown, and
 * any edit to the field clears it.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import android.view.View
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.BottomSheetTopUpChargeEnterCustomAmountBinding
import unnamed.Thunk
import ir.elrira.whygoogle.helper.formatAmount as formatWithUnit
import kotlin.text.toLongOrNull as parseLongOrNull
import unnamed.removeCurrencyAndCommas
import unnamed.setInputError
import unnamed.setupButton
import unnamed.setupInput
import unnamed.textValue

class TopUpChargeEnterCustomAmountBottomSheet(
    context: BaseActivity<*>,
    private val minAmount: Long,
    private val maxAmount: Long,
    private val coefficient: Long,
    private val onFilledBtnClicked: (String) -> Unit,
) : BaseBottomSheet<BottomSheetTopUpChargeEnterCustomAmountBinding>(context) {

    override val title: String
        get() = "مبلغ دلخواه"

    override val binder: (LayoutInflater) -> BottomSheetTopUpChargeEnterCustomAmountBinding
        get() = BottomSheetTopUpChargeEnterCustomAmountBinding::inflate

    override fun onCreate() {
        super.onCreate()

        with(binding) {
            amountInput.setupInput("مبلغ دلخواه") {
                binding.amountInput.setInputError(null)
            }

            confirmButton.setupButton(
                "تایید",
                onClick = ::onConfirmClicked,
            )

            // The hint is built from the same three constructor values that checkEnteredAmount
            // tests, so changing a bound updates the text and the check together.
            descriptionText.text = "لطفاً مبلغی بین ${minAmount.formatWithUnit("ریال")} تا ${maxAmount.formatWithUnit("ریال")} وارد کنید. مبلغ باید " +
                "مضربی از ${coefficient.formatWithUnit("ریال")} باشد."
        }
    }

    private fun onConfirmClicked(view: View) {
        checkInputOnFilledButtonClicked()
    }

    private fun checkInputOnFilledButtonClicked() {
        // The cleaned string, not the parsed Long, is what reaches the callback.
        val enteredAmount = removeCurrencyAndCommas(binding.amountInput.editText.textValue())
        checkEnteredAmount(enteredAmount) {
            notifyAmountEntered(enteredAmount)
        }
    }

    private fun checkEnteredAmount(amount: String, thunk: Thunk?) {
        val enteredAmount = amount.parseLongOrNull()

        // The bounds are inclusive. With min 10000, max 500000 and coefficient 10000, 20000
        // passes, 25000 fails because 25000 % 10000 = 5000, and 5000 fails the lower bound. Text
        // that does not parse, including a number beyond Long range, gives null and fails.
        if (amount.isEmpty() || enteredAmount == null || enteredAmount < minAmount || enteredAmount > maxAmount || (enteredAmount % coefficient != 0L)) {
            binding.amountInput.setInputError("مبلغ ورودی صحیح نیست.")
            return
        }
        binding.amountInput.setInputError(null)
        // The thunk runs only after the error has been cleared, so the callback never fires while
        // an error is shown.
        thunk?.invoke()
    }

    private fun notifyAmountEntered(value: String) {
        onFilledBtnClicked.invoke(value)
        // The callback runs before dismiss.
        dismiss()
    }

}
