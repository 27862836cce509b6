package ir.elrira.ghabzino.ui.bottomSheet

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.core.view.isVisible
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.AmountUtils
import unnamed.AppUtils
import unnamed.BillSettlementTermsBinding
import unnamed.BindingUtils
import unnamed.ColorResources
import unnamed.DimensionResources
import unnamed.DrawableResources
import unnamed.EditTextUtils
import unnamed.IconButtonUtils
import unnamed.StringNumberUtils
import unnamed.UiUtils

/**
 * Shows the rules, wallet balance and charge amount. Confirming either charges the wallet with the
 * amount shown in txtAmount or requests settlement directly, depending on chargeNeeded.
 */
class BillSettlementTermsAndConditionsBottomSheet(
    context: Context,
    private val rules: String,
    private val amount: Long,
    private val najiWalletBalance: Long,
    private val totalAmount: Long,
    private val productEventName: String,
    private val chargeNeeded: Boolean,
    private val chargeWalletCallback: Function1<Long?, Unit>,
    private val onButtonClickedCallback: Function0<Unit>,
    private val requestBillSettlementCallback: Function0<Unit>
) : BaseBottomSheet<BillSettlementTermsBinding>(context),
    AnalyticsEvents.SettlementEvents, AnalyticsEvents.InquiryEvents
{
    override fun getBinder(): (LayoutInflater) -> BillSettlementTermsBinding = BillSettlementTermsBinding::inflate

    override fun getTitle(): String? = "قوانین و مقررات"

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()
        binding.run {
            reportWalletCreditCheckEvent(ProductEventNameAbbreviation.getValueOf(productEventName.uppercase()), najiWalletBalance)
            EditTextUtils.setText(txtWalletBalance, UiUtils.formatNumber(najiWalletBalance))
            // txtAmount starts at totalAmount, and the plus and minus buttons step it by
            // totalAmount, so it always holds a multiple of totalAmount.
            EditTextUtils.setText(txtAmount, UiUtils.formatNumber(totalAmount))
            txtLabelPrice.text = "هزینه خدمت:"

            BindingUtils.show(view2)
            BindingUtils.show(view3)
            IconButtonUtils.setup(
                view2,
                DrawableResources.ic_add,
                BindingUtils.getColor(this, ColorResources.color_primary),
                BindingUtils.getDimension(this, DimensionResources.margin_4),
                null,
                null,
                { increase() },
                56
            )
            IconButtonUtils.setup(
                view3,
                DrawableResources.ic_minus,
                BindingUtils.getColor(this, ColorResources.color_primary),
                BindingUtils.getDimension(this, DimensionResources.margin_4),
                null,
                null,
                { decrease() },
                56
            )
            UiUtils.setupButton(
                txtCharge,
                if (chargeNeeded) "شارژ ${AmountUtils.formatAmount(amount, "ریال")}" else "کسر از کیف پول",
                true
            ) {
                dismiss()
                reportAcceptPaymentRulesEvent(ProductEventNameAbbreviation.getValueOf(productEventName.uppercase()), null)
                onButtonClickedCallback.invoke()
                if (chargeNeeded) {
                    chargeWalletCallback.invoke(
                        StringNumberUtils.parseNumber(AppUtils.removeCurrencyAndCommas(txtAmount.text.toString()))
                    )
                } else {
                    requestBillSettlementCallback.invoke()
                }
            }

            txtRules.text = rules
            checkState.text = "قوانین و مقررات را می\u200cپذیرم."
            container.isVisible = true

            // Returning true consumes every touch. The checkbox toggles only on ACTION_UP, and the
            // button's enabled state follows it only here.
            container.setOnTouchListener { v, event ->
                if (event!!.action == MotionEvent.ACTION_UP) {
                    checkbox.isChecked = checkbox.isChecked.not()
                    txtCharge.titleTv.isEnabled = checkbox.isChecked
                }
                true
            }

            // This line alone does not change txtCharge.titleTv.isEnabled; only the touch listener
            // above does.
            checkbox.isChecked = true
        }
    }

    private fun increase() {
        val number = StringNumberUtils.parseNumber(AppUtils.removeCurrencyAndCommas(binding.txtAmount.text.toString()))
        // If the text does not parse, the buttons do nothing.
        if (number != null) {
            val newAmount = number + totalAmount
            // The charge is capped at 100,000. For example, with totalAmount 30,000 the steps are
            // 30,000 → 60,000 → 90,000, and the next press (120,000) is ignored.
            if (newAmount <= 100_000L) {
                EditTextUtils.setText(binding.txtAmount, UiUtils.formatNumber(newAmount))
                binding.txtCharge.titleTv.text = "شارژ ${AmountUtils.formatAmount(newAmount, "ریال")} و ادامه"
            }
        }
    }

    private fun decrease() {
        val number = StringNumberUtils.parseNumber(AppUtils.removeCurrencyAndCommas(binding.txtAmount.text.toString()))
        if (number != null) {
            val newAmount = number - totalAmount
            // The amount never drops below amount. For example, with amount 20,000 and totalAmount
            // 30,000, the value goes 60,000 → 30,000, and the next press (0) is ignored.
            if (newAmount >= amount) {
                EditTextUtils.setText(binding.txtAmount, UiUtils.formatNumber(newAmount))
                binding.txtCharge.titleTv.text = "شارژ ${AmountUtils.formatAmount(newAmount, "ریال")} و ادامه"
            }
        }
    }
}
