/*
 * A bottom sheet that shows the wallet-charge rules chosen for the product, the current balance
 * and a count of inquiries, and charges only after the user accepts. Ticking the checkbox enables
 * the confirm button. Tapping confirm passes count times the per-unit fee for inquiryType to
 * callback. The balance is compared with the fee for one unit to pick the colors, the error line
 * and the first button text. The plus and minus buttons change the count and recompute the button
 * total through updatePayText.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import bottomsheet.BaseBottomSheet
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.BottomSheetAcceptRulesBinding
import ir.elrira.ghabzino.model.api.GetNajiServiceWalletInfoOutput
import ir.elrira.ghabzino.model.api.GetRahvarBasicInfoOutput
import ir.elrira.ghabzino.model.constant.CarPlateNumber
import ir.elrira.ghabzino.model.constant.getProductShowName
import ir.elrira.ghabzino.model.constant.getProductSimpleName
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.show
import ir.elrira.whygoogle.helper.toCommaSeparated
import unnamed.AnalyticsLogger

class AcceptRulesBottomSheet(
    context: Context,
    private val product: String?,
    private val inquiryType: String?,
    private val balance: Long,
    private val getRahvarBasicInfoOutput: GetRahvarBasicInfoOutput,
    private val najiServiceWalletInfoOutput: GetNajiServiceWalletInfoOutput,
    private val plateNumber: Any?,
    private val callback: (Long) -> Unit
) : BaseBottomSheet<BottomSheetAcceptRulesBinding>(context) {

    /**
     * Reads the count field, multiplies it by the fee for inquiryType and writes the total into
     * the confirm button. For example, a count of 3 with a fee of 10000 shows 30000. The count
     * field must hold digits, as the plus and minus handlers keep it.
     */
    private fun updatePayText() {
        binding.confirmBtn.text = "تایید و پرداخت ${
            binding.countEt.text.toString().toLong() * najiServiceWalletInfoOutput.getProductFee(inquiryType)
        } ریال"
    }

    // Wallet charge rules differ by product group
    private fun rulesText() = when (product) {
        "NajaPlateNumbers" -> getRahvarBasicInfoOutput.WalletChargeRulesPlateNumbersInquiry
        "NajaDrivingLicenceStatus", "NajaCarIdentificationDocumentsStatus", "NajaDrivingLicenceNegativePoint" -> getRahvarBasicInfoOutput.WalletChargeRulesOther
        "MOTOR_TAX", "TECHNICAL_INSPECTION", "ThirdPartyInsuranceInquiry", "CAR_TAX" -> getRahvarBasicInfoOutput.WalletChargeRulesNotNaji
        else -> getRahvarBasicInfoOutput.WalletChargeRules
    }

    override val bindingInflater: (LayoutInflater) -> BottomSheetAcceptRulesBinding
        get() = BottomSheetAcceptRulesBinding::inflate

    override fun setupViews() {
        super.setupViews()
        binding.run {
            titleTv.text = "اعتبار شما برای استعلام ${product?.getProductShowName()}"
            rulesTv.text = rulesText()
            // This listener is the only shown code that sets whether the confirm button is
            // enabled, so unticking the checkbox blocks payment again.
            acceptCb.setOnCheckedChangeListener { _, isChecked ->
                confirmBtn.isEnabled = isChecked
            }
            // Tapping anywhere on the row toggles the checkbox through performClick, which also
            // fires the listener above.
            acceptRow.setOnClickListener {
                acceptCb.performClick()
            }
            amountTv.text = balance.toCommaSeparated()

            // The total is read when the button is tapped, so it reflects the latest count. The
            // sheet is dismissed before callback runs.
            confirmBtn.setOnClickListener {
                AnalyticsLogger.logEvent("${product.getProductSimpleName()}_naji_accept_payment")
                dismiss()
                callback(countEt.text.toString().toLong() * najiServiceWalletInfoOutput.getProductFee(inquiryType))
            }

            // Only one unit's fee is compared, not count times fee. For example, a balance of 5000
            // against a fee of 8000 gives false.
            val hasMoreBalance = balance >= najiServiceWalletInfoOutput.getProductFee(inquiryType)

            val minCount = 1
            // The count starts at minCount and the minus handler keeps it from going lower.
            countEt.setText(minCount.toString())
            plusBtn.setOnClickListener {
                // The plus button has no upper bound, and each press also hides errorTv.
                countEt.setText("${countEt.text.toString().toInt() + 1}")
                updatePayText()
                errorTv.hide()
            }
            minusBtn.setOnClickListener {
                // At a count of 1 the check fails, so the press changes nothing.
                if (countEt.text.toString().toInt() - 1 >= minCount) {
                    countEt.setText("${countEt.text.toString().toInt() - 1}")
                    updatePayText()
                }
            }
            amountTv.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (hasMoreBalance) R.color.colorStamp else R.color.error
                )
            )
            counterContainer.setBackgroundResource(if (hasMoreBalance) R.drawable.back_rectangle_coloraccent_10 else R.drawable.back_rectangle_error_10)
            // The plate text is set only when plateNumber is a CarPlateNumber. The button shows
            // the single fee until a plus or minus press replaces it with the count total.
            if (hasMoreBalance) {
                errorTv.show()
                val plate = plateNumber
                if (plate is CarPlateNumber) {
                    errorTv.text =
                        "شما در حال استعلام خلافی با شماره پلاک ${plate.toShowString()} هستید."
                }
                binding.confirmBtn.text =
                    "استعلام خلافی با کسر ${najiServiceWalletInfoOutput.getProductFee(inquiryType).toCommaSeparated()}"
            } else {
                // Without enough balance, the button shows the count total from the start.
                updatePayText()
            }
        }
    }
}
