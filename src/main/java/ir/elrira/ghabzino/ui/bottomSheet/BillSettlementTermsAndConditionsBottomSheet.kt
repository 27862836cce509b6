/*
 * Shows the payment terms before a bill settlement, along with the wallet balance and a charge
 * amount the user can step up or down. The plus and minus icons rewrite txtAmount in steps of
 * totalAmount. The action button reads that same text back, so the displayed string is the only
 * record of the chosen amount. Tapping the action button dismisses the sheet, logs acceptance and
 * runs onButtonClickedCallback. It then either charges the wallet with the shown amount or
 * requests settlement, depending on chargeNeeded.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.core.view.isVisible
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.BillSettlementTermsBinding
import unnamed.ColorResources
import unnamed.DimensionResources
import unnamed.DrawableResources
import unnamed.formatAmount
import unnamed.formatNumber
import unnamed.getColor
import unnamed.getDimens
import unnamed.removeCurrencyAndCommas
import unnamed.setupIconButton
import unnamed.show
import unnamed.stringToNullableLong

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
    override val binder: (LayoutInflater) -> BillSettlementTermsBinding = BillSettlementTermsBinding::inflate

    override val title: String? = "قوانین و مقررات"

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()
        binding.run {
            // The analytics key is the upper-cased productEventName looked up in
            // ProductEventNameAbbreviation, and the balance is logged once per onCreate.
            reportWalletCreditCheckEvent(ProductEventNameAbbreviation.getValueOf(productEventName.uppercase()), najiWalletBalance)
            txtWalletBalance.text = najiWalletBalance.formatNumber()
            txtAmount.text = totalAmount.formatNumber()
            txtLabelPrice.text = "هزینه خدمت:"

            view2.show()
            view3.show()
            view2.setupIconButton(
                DrawableResources.ic_add,
                getColor(ColorResources.color_primary),
                getDimens(DimensionResources.margin_4)
            ) { increase() }
            view3.setupIconButton(
                DrawableResources.ic_minus,
                getColor(ColorResources.color_primary),
                getDimens(DimensionResources.margin_4)
            ) { decrease() }
            // When a charge is needed, the label starts at totalAmount, which matches the initial
            // txtAmount value; increase and decrease later replace it with the stepped amount.
            txtCharge.titleTv.text =
                if (chargeNeeded) "شارژ ${totalAmount.formatAmount("ریال")}" else "کسر از کیف پول"
            txtCharge.titleTv.isEnabled = true
            txtCharge.root.setOnClickListener {
                dismiss()
                reportAcceptPaymentRulesEvent(ProductEventNameAbbreviation.getValueOf(productEventName.uppercase()), null)
                onButtonClickedCallback.invoke()
                if (chargeNeeded) {
                    // The amount is parsed back from the displayed text after stripping currency
                    // and commas; if that text does not parse, null is passed on.
                    chargeWalletCallback.invoke(
                        removeCurrencyAndCommas(txtAmount.text.toString()).stringToNullableLong()
                    )
                } else {
                    requestBillSettlementCallback.invoke()
                }
            }

            txtRules.text = rules
            checkState.text = "قوانین و مقررات را می\u200cپذیرم."
            container.isVisible = true

            // Returning true consumes every touch on the container. Only ACTION_UP flips the
            // checkbox, so one tap toggles it once and mirrors the result into the label's enabled
            // state.
            container.setOnTouchListener { v, event ->
                if (event!!.action == MotionEvent.ACTION_UP) {
                    checkbox.isChecked = checkbox.isChecked.not()
                    txtCharge.titleTv.isEnabled = checkbox.isChecked
                }
                true
            }

            // The checkbox is checked at the end of setup; titleTv was already enabled above, so
            // both start in agreement.
            checkbox.isChecked = true
        }
    }

    private fun increase() {
        val number = removeCurrencyAndCommas(binding.txtAmount.text.toString()).stringToNullableLong()
        if (number != null) {
            val newAmount = number + totalAmount
            // With totalAmount 20,000, the amount goes 20,000, 40,000, 60,000, 80,000, 100,000.
            // The next step, to 120,000, exceeds the cap and leaves the text unchanged, as does
            // text that does not parse.
            if (newAmount <= 100_000L) {
                binding.txtAmount.text = newAmount.formatNumber()
                binding.txtCharge.titleTv.text = "شارژ ${newAmount.formatAmount("ریال")} و ادامه"
            }
        }
    }

    private fun decrease() {
        val number = removeCurrencyAndCommas(binding.txtAmount.text.toString()).stringToNullableLong()
        if (number != null) {
            val newAmount = number - totalAmount
            // The amount never drops below amount. With amount 20,000 and a step of 20,000, 40,000
            // goes to 20,000, but 20,000 stays because 0 is below the floor.
            if (newAmount >= amount) {
                binding.txtAmount.text = newAmount.formatNumber()
                binding.txtCharge.titleTv.text = "شارژ ${newAmount.formatAmount("ریال")} و ادامه"
            }
        }
    }
}
