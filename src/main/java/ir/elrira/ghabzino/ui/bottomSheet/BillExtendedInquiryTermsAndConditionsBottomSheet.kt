/*
 * Shows the payment rules for an extended bill inquiry, with an accept switch, the wallet balance
 * and a charge amount the user can step up or down. onCreate reports a wallet credit check, fills
 * the texts and wires the two icons to increase and decrease. Those read the shown amount back
 * from mTvPayAmount, change it by totalAmount and store the result in selectedChargeAmount. On
 * accept, the sheet either charges the wallet with that value or runs the inquiry directly.
 * Analytics go through AnalyticsEventReporter via the TermsAndConditionsEvents overrides.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.AnalyticsEventReporter
import unnamed.TermsAndConditionsBinder
import unnamed.TermsAndConditionsBinding
import unnamed.addIcon
import unnamed.getColorResourceWithAttr
import unnamed.getDimen
import unnamed.onClick
import unnamed.removeCurrencyAndCommas
import unnamed.setAmount
import unnamed.setTwoTextViews
import unnamed.stringToNullableLong
import unnamed.toMoneyWithCurrency
import unnamed.toMoneyWithoutCurrency

class BillExtendedInquiryTermsAndConditionsBottomSheet(
    context: Context,
    private val rules: String,
    private val amount: Long,
    private val najiWalletBalance: Long,
    private val totalAmount: Long,
    private val neededAmount: Long,
    private val productEventNameAbbreviation: ProductEventNameAbbreviation,
    private val chargeNeeded: Boolean,
    private val chargeWalletCallback: (Long) -> Unit,
    private val onButtonClickedCallback: () -> Unit,
    private val billExtendedInquiryCallback: () -> Unit
) : BaseBottomSheet<TermsAndConditionsBinding>(context), AnalyticsEvents.TermsAndConditionsEvents {

    override val binder: (LayoutInflater) -> TermsAndConditionsBinding
        get() = TermsAndConditionsBinder
    override val title: String
        get() = context.getString(R.string.terms_and_conditions)

    /**
     * Stays null until increase or decrease accepts a new value. The accept handler then falls
     * back to neededAmount.
     */
    private var selectedChargeAmount: Long? = null

    override fun onCreate() {
        super.onCreate()
        binding.apply {
            reportWalletCreditCheckEvent(productEventNameAbbreviation, najiWalletBalance)
            mTvWalletAmount.setTwoTextViews(najiWalletBalance.toMoneyWithoutCurrency())
            mTilPayAmount.setAmount()
            mTilBoughtAmount.setAmount()
            mTvPayAmount.setTwoTextViews(totalAmount.toMoneyWithoutCurrency())
            mTvBoughtAmount.setText(context.getString(R.string.service_cost))
            mTilPayAmount.apply {
                addIcon(
                    icon = R.drawable.ic_add,
                    iconTint = binding.getColorResourceWithAttr(R.attr.color_primary), padding = binding.getDimen(R.dimen.margin_4), onClick = { increase() }
                )
            }
            mTilBoughtAmount.apply {
                addIcon(
                    icon = R.drawable.ic_minus, iconTint = binding.getColorResourceWithAttr(R.attr.color_primary), padding = binding.getDimen(R.dimen.margin_4), onClick = { decrease() }
                )
            }
            mBtnAccept.apply {
                // The first label is based on neededAmount, not on selectedChargeAmount. It stays
                // until a stepper press replaces it with the charge-and-continue text.
                val btnText = if (chargeNeeded) {
                    context.getString(R.string.charge_with_amount, neededAmount.toMoneyWithCurrency("ریال"))
                } else {
                    context.getString(R.string.deduct_from_wallet)
                }
                // The order is: dismiss, report status "charge" or "payment", run the shared
                // callback, then exactly one of the charge or inquiry callbacks.
                onClick(btnText, true) {
                    dismiss()
                    reportAcceptPaymentRulesEvent(productEventNameAbbreviation, if (chargeNeeded) "charge" else "payment")
                    onButtonClickedCallback()
                    if (chargeNeeded) {
                        chargeWalletCallback(selectedChargeAmount ?: neededAmount)
                    } else {
                        billExtendedInquiryCallback()
                    }
                }
            }
            mTvRules.text = rules
            mTvAcceptTerms.text = context.getString(R.string.accept_terms_and_conditions)
            mConstraint.apply {
                visibility = View.VISIBLE
                // Toggles the acceptance switch on release and enables the button to match it
                setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        mSwAccept.isChecked = !mSwAccept.isChecked
                        mBtnAccept.button.isEnabled = mSwAccept.isChecked
                    }
                    true
                }
            }
            // The switch starts checked. The button's enabled state is only set by the touch
            // listener above.
            mSwAccept.isChecked = true
        }
    }

    /**
     * Strips currency and commas from the shown amount and parses it; text that is not numeric
     * gives null and nothing changes. Example: shown 90000, totalAmount 20000 and amount 30000
     * give 70000, which is at least 30000, so it is shown and stored. From 40000 the result would
     * be 20000, which is below 30000 and is ignored.
     */
    private fun decrease() {
        binding.apply {
            val newAmount = removeCurrencyAndCommas(mTvPayAmount.text.toString()).stringToNullableLong()
            newAmount?.let {
                var totalPrice = (it) - totalAmount
                if ((totalPrice) >= amount) {
                    mTvPayAmount.setTwoTextViews(totalPrice.toMoneyWithoutCurrency())
                    selectedChargeAmount = totalPrice
                    mBtnAccept.apply {
                        button.text = context.getString(R.string.charge_with_amount_and_continue, totalPrice.toMoneyWithCurrency("ریال"))
                    }
                }
            }
        }
    }

    /**
     * Adds totalAmount to the shown value and applies it only while the sum stays at or below
     * 100000. Example: shown 70000 with totalAmount 20000 gives 90000, which is accepted. A
     * further press would give 110000 and leave the text, the stored amount and the button
     * unchanged.
     */
    private fun increase() {
        binding.apply {
            val newAmount = removeCurrencyAndCommas(mTvPayAmount.text.toString()).stringToNullableLong()
            newAmount?.let {
                var totalPrice = (it) + totalAmount
                if (totalPrice <= 100000) {
                    mTvPayAmount.setTwoTextViews(totalPrice.toMoneyWithoutCurrency())
                    selectedChargeAmount = totalPrice
                    mBtnAccept.apply {
                        button.text =
                            context.getString(R.string.charge_with_amount_and_continue, totalPrice.toMoneyWithCurrency("ریال"))
                    }
                }
            }
        }
    }

    /**
     * Delegates to AnalyticsEventReporter. onCreate calls it once with the wallet balance.
     */
    override fun reportWalletCreditCheckEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, balance: Long) {
        AnalyticsEventReporter.reportWalletCreditCheckWithName(productEventNameAbbreviation, balance)
    }

    /**
     * Called from the accept handler with "charge" or "payment", according to chargeNeeded.
     */
    override fun reportAcceptPaymentRulesEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, status: String?) {
        AnalyticsEventReporter.reportAcceptPaymentRulesForText(productEventNameAbbreviation, status)
    }
}
