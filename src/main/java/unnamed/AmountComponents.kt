package unnamed

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import ir.elrira.ghabzino.databinding.ComponentInputAmountCounterBinding
import ir.elrira.whygoogle.helper.formatApplicableString
import java.util.Locale

// The wallet charge's amount input (component_input_amount_counter): a rial amount grouped by
// thousands or a euro amount with decimals, the buttons that step it, and the hint line under it.

/** The increase and decrease buttons step a rial amount by 10,000 rial and a euro amount by one euro. */
private const val RIAL_STEP = 10_000L
private const val EURO_STEP = 1.0

/** The digits of a rial amount, e.g. "50,000" gives 50000; text without digits gives null. */
private fun rialAmountOf(text: String): Long? = text.filter { it in '0'..'9' }.toLongOrNull()

private fun setRialAmount(binding: ComponentInputAmountCounterBinding, amount: Long) =
    binding.amountInput.editText.setText(formatApplicableString(amount.toString(), ""))

private fun setEuroAmount(binding: ComponentInputAmountCounterBinding, amount: Double) =
    binding.amountInput.editText.setText(String.format(Locale.US, "%.2f", amount))

object AmountComponentUtils {
    /** Shows text in the hint line under the input. */
    @JvmStatic
    fun updateHintText(binding: ComponentInputAmountCounterBinding, text: String) {
        binding.tvHint.text = text
        binding.tvHint.visibility = View.VISIBLE
    }

    /** The rial amount typed; an empty input gives 0. */
    @JvmStatic
    fun getAmount(binding: ComponentInputAmountCounterBinding): Long =
        rialAmountOf(binding.amountInput.editText.text.toString()) ?: 0L

    /** The euro amount typed, e.g. "12.50" gives 12.5; an empty input gives 0. */
    @JvmStatic
    fun getDecimalAmount(binding: ComponentInputAmountCounterBinding): Double =
        binding.amountInput.editText.text.toString().toDoubleOrNull() ?: 0.0
}

object InputComponentUtils {
    /** The input's hint, starting text, error line (null hides it), keyboard type and longest text. */
    @JvmStatic
    fun initInput(binding: AmountSummaryBinding, hint: String?, text: String?, error: String?, inputType: Int, maxLength: Int) {
        binding.setupInputField(hint, text)
        binding.setError(error)
        binding.editText.inputType = inputType
        binding.editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }
}

/**
 * Hands the amount's text to onAmountText after each change. A rial amount (isDecimal false) is
 * first regrouped by thousands, e.g. "50000" becomes "50,000".
 */
class AmountTextWatcher(
    private val binding: ComponentInputAmountCounterBinding,
    private val isDecimal: Boolean,
    private val onAmountText: (String) -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString().orEmpty()
        if (!isDecimal) {
            val grouped = formatApplicableString(text, "")
            if (grouped != text) {
                // Setting the grouped text runs this watcher again, which then reports it.
                binding.amountInput.editText.setText(grouped)
                binding.amountInput.editText.setSelection(grouped.length)
                return
            }
        }
        onAmountText(text)
    }
}

/**
 * Reports the rial amount typed, or null when the input is empty, below minimumAmount or above
 * maximumAmount (0: no upper limit). An amount from the minimum up hides the hint line.
 */
class RialAmountListener(
    private val binding: ComponentInputAmountCounterBinding,
    private val minimumAmount: Int,
    private val onAmountChanged: (Long?) -> Unit,
    private val maximumAmount: Int
) : (String) -> Unit {
    override fun invoke(text: String) {
        val amount = rialAmountOf(text)
        if (amount == null || amount < minimumAmount || (maximumAmount > 0 && amount > maximumAmount)) {
            onAmountChanged(null)
        } else {
            binding.tvHint.visibility = View.GONE
            onAmountChanged(amount)
        }
    }
}

/** Reports the euro amount typed, or null when the input is empty or below minimumAmount. */
class EuroAmountListener(
    private val binding: ComponentInputAmountCounterBinding,
    private val minimumAmount: Double,
    private val onAmountChanged: (Double?) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        val amount = text.toDoubleOrNull()
        onAmountChanged(if (amount == null || amount < minimumAmount) null else amount)
    }
}

/** Adds one step to the amount: currency 1 is a rial amount, 0 a euro amount. */
class IncreaseAmountListener(
    private val binding: ComponentInputAmountCounterBinding,
    private val currency: Int
) : () -> Unit {
    override fun invoke() {
        if (currency == 1) {
            setRialAmount(binding, AmountComponentUtils.getAmount(binding) + RIAL_STEP)
        } else {
            setEuroAmount(binding, AmountComponentUtils.getDecimalAmount(binding) + EURO_STEP)
        }
    }
}

/** Takes one step off the rial amount, never below minimumAmount. */
class RialDecreaseAmountListener(
    private val binding: ComponentInputAmountCounterBinding,
    private val minimumAmount: Int
) : () -> Unit {
    override fun invoke() =
        setRialAmount(binding, maxOf(AmountComponentUtils.getAmount(binding) - RIAL_STEP, minimumAmount.toLong()))
}

/** Takes one step off the euro amount, never below minimumAmount. */
class EuroDecreaseAmountListener(
    private val binding: ComponentInputAmountCounterBinding,
    private val minimumAmount: Double
) : () -> Unit {
    override fun invoke() =
        setEuroAmount(binding, maxOf(AmountComponentUtils.getDecimalAmount(binding) - EURO_STEP, minimumAmount))
}
