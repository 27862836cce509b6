/*
 * Bottom sheet that lets the user choose between two ways of settling a bill, identified by billID
 * and paymentID, and reports the choice through one of two callbacks. Tapping the second list item
 * starts an asynchronous pre-check call. Its result fills the details panel and the wallet
 * balance, and sets an amount that increase and decrease then step. The confirm handler reads
 * selectedItemPosition and the stored pre-check result, so the list handler must set both before
 * confirming can take the settlement path.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.MotionEvent
import android.view.View
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.BillPaymentInput2
import unnamed.BillPaymentTypeBinder
import unnamed.BillPaymentTypeBinding
import unnamed.CreditOutput
import unnamed.SummaryItemAdapter
import unnamed.SummaryItem
import unnamed.animateViewsChange
import unnamed.billSettlementPreCheck
import unnamed.changeVisibility
import unnamed.formatAmount
import unnamed.formatAmountWithUnit
import unnamed.getColor
import unnamed.getDimens
import unnamed.isVisible
import unnamed.prepare
import unnamed.removeAndTrim
import unnamed.setDrawableResource
import unnamed.setupButton
import unnamed.setupIconButton
import unnamed.setupLinearLayout
import unnamed.updateText

/**
 * Both callbacks run only after the sheet is dismissed. The settlement callback receives the
 * pre-check output and the amount parsed from the screen, or null if that text does not parse.
 */
class SelectBillPaymentTypeBottomSheet(
    private val activity: BaseActivity<*>,
    private val billID: String,
    private val paymentID: String,
    private val productEventNameAbbreviation: ProductEventNameAbbreviation,
    private val onNoBillSettlementPaymentSelected: () -> Unit,
    private val onBillSettlementPaymentSelected: (CreditOutput, Long?) -> Unit
) : BaseBottomSheet<BillPaymentTypeBinding>(activity), AnalyticsEvents.SettlementEvents {

    /**
     * Holds the last non-null pre-check reply received while position 1 was selected. Switching
     * back to position 0 does not clear it.
     */
    private var billSettlementPreCheckOutput: CreditOutput? = null
    /**
     * Index of the chosen list item: 0 is the first option and 1 the second. It defaults to 0, so
     * confirming without any tap takes the no-settlement path.
     */
    private var selectedItemPosition = 0
    override val binder get() = BillPaymentTypeBinder
    override val title: String get() = "انتخاب روش تسویه قبض"

    override fun onCreate() {
        super.onCreate()
        binding.recyclerView.apply {
            setupLinearLayout()
            setAdapter(SummaryItemAdapter(listOf(SummaryItem(key = "تسویه عادی", value = "تسویه قبض ممکن است حداقل 2 روز کاری زمان ببرد."), SummaryItem(key = "تسویه آنی", value = "تسویه قبض با پرداخت هزینه مشخص‌شده، بصورت آنی انجام می‌شود."))) { item, _, selectedItemPosition ->
                (adapter as? SummaryItemAdapter)?.changeSelectedItem(item?.key ?: "")
                // Stored before the branch runs; the confirm handler reads this copy, not the
                // lambda parameter.
                this@SelectBillPaymentTypeBottomSheet.selectedItemPosition = selectedItemPosition

                if (selectedItemPosition == 1) {
                    // Instant settlement needs the pre-check result before it can be confirmed
                    activity.ghabzinoApiServer1.billSettlementPreCheck(BillPaymentInput2(billID = billID, paymentID = paymentID)) { output ->
                        if (output != null && this@SelectBillPaymentTypeBottomSheet.selectedItemPosition == 1) {
                            billSettlementPreCheckOutput = output
                            binding.scrollView.animateViewsChange()
                            binding.billDetailsLayout.visibility = View.VISIBLE
                            binding.billDetailsContent.visibility = View.VISIBLE
                            binding.expandArrow.setDrawableResource(R.drawable.ic_arrow_up)
                            binding.descriptionText.text = output.description
                            binding.walletBalanceText.updateText(output.najiWalletBalance.formatAmount())
                            binding.amountText.updateText(output.totalAmount.formatAmount())
                            binding.serviceFeeLabel.text = "هزینه خدمت:"
                            binding.confirmButton.button.apply {
                                text = if (output.insufficientCreditBalanceAmount) "شارژ ${formatAmountWithUnit(output.totalAmount, "ریال")}" else "کسر از کیف پول"
                                // Here the confirm button follows the agreement checkbox, while
                                // the other branch enables it regardless of the checkbox.
                                isEnabled = binding.acceptCheckBox.isChecked
                            }

                            // The stepper buttons and the arrow listener are set again on every
                            // accepted reply, replacing any listeners from an earlier reply.
                            binding.increaseButton.apply {
                                prepare()
                                setupIconButton(R.drawable.ic_add, binding.getColor(R.color.color_primary), binding.getDimens(R.dimen.margin_4)) {
                                    increase()
                                }
                            }

                            binding.decreaseButton.apply {
                                prepare()
                                setupIconButton(R.drawable.ic_minus, binding.getColor(R.color.color_primary), binding.getDimens(R.dimen.margin_4)) {
                                    decrease()
                                }
                            }

                            binding.expandArrow.setOnClickListener {
                                binding.billDetailsLayout.animateViewsChange()
                                // This toggles the content and then picks the arrow from the new
                                // visibility: up when the content is shown, down when it is
                                // hidden.
                                binding.billDetailsContent.changeVisibility(!binding.billDetailsContent.isVisible())
                                binding.expandArrow.setDrawableResource(if (binding.billDetailsContent.isVisible()) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
                            }
                        }
                    }
                } else {
                    binding.scrollView.animateViewsChange()
                    binding.billDetailsLayout.visibility = View.GONE
                    binding.confirmButton.button.apply {
                        text = "تایید و ادامه"
                        isEnabled = true
                    }
                }
            })
        }

        binding.confirmButton.setupButton(text = "تایید و ادامه") {
            // The sheet is dismissed before the analytics events and callbacks run, for either
            // position.
            dismiss()
            when (selectedItemPosition) {
                0 -> {
                    reportBillPaymentTypeNoSettlementEvent(
                        productEventNameAbbreviation = productEventNameAbbreviation
                    )
                    onNoBillSettlementPaymentSelected()
                }
                1 -> {
                    // If no pre-check result was stored, confirming at position 1 only dismisses
                    // the sheet, and no event or callback fires.
                    billSettlementPreCheckOutput?.let {
                        reportBillPaymentTypeSettlementEvent(
                            productEventNameAbbreviation = productEventNameAbbreviation,
                            referer = "inquiry"
                        )
                        reportWalletCreditCheckEvent(
                            productEventNameAbbreviation = productEventNameAbbreviation,
                            amount = it.najiWalletBalance
                        )
                        // The amount is read back from the displayed text, so it includes any
                        // increase or decrease steps. toLongOrNull yields null when the text left
                        // after removeAndTrim is not a number.
                        onBillSettlementPaymentSelected(it, binding.amountText.text.toString().removeAndTrim().toLongOrNull())
                    }
                }
            }
        }

        binding.rulesText.text = "قوانین و مقررات را می‌پذیرم."
        binding.agreementView.apply {
            visibility = View.VISIBLE
            // Returning true consumes every touch on the view. Only ACTION_UP toggles, so one tap
            // flips the checkbox once and keeps the confirm button in step with it.
            setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    binding.acceptCheckBox.isChecked = !binding.acceptCheckBox.isChecked
                    binding.confirmButton.button.isEnabled = binding.acceptCheckBox.isChecked
                }
                true
            }
        }
        // This sets the checkbox directly rather than through the touch listener, so the confirm
        // button's enabled state is left unchanged here.
        binding.acceptCheckBox.isChecked = true
    }

    /**
     * Adds one step, which is the pre-check's neededCreditAmount or 10000 when there is none, with
     * a cap of 100000. With a step of 10000, 90000 becomes 100000, but 95000 would give 105000 and
     * is rejected, leaving the text and button unchanged. Text that does not parse is ignored.
     */
    private fun increase() {
        binding.amountText.text.toString().removeAndTrim().toLongOrNull()?.let {
            val newAmountText = it.plus(billSettlementPreCheckOutput?.neededCreditAmount
                    ?: 10000L)
            if (newAmountText <= 100000L) {
                binding.amountText.updateText(newAmountText.formatAmount())
                binding.confirmButton.button.text = "شارژ ${formatAmountWithUnit(newAmountText, "ریال")} و ادامه"
            }
        }
    }

    /**
     * Subtracts one step but never goes below one step. With a step of 10000, 20000 becomes 10000,
     * while 10000 would give 0 and is rejected.
     */
    private fun decrease() {
        binding.amountText.text.toString().removeAndTrim().toLongOrNull()?.let {
            val newAmountText = it.minus(billSettlementPreCheckOutput?.neededCreditAmount
                    ?: 10000L)
            if (newAmountText >= (billSettlementPreCheckOutput?.neededCreditAmount
                        ?: 10000L)) {
                binding.amountText.updateText(newAmountText.formatAmount())
                binding.confirmButton.button.text = "شارژ ${formatAmountWithUnit(newAmountText, "ریال")} و ادامه"
            }
        }
    }
}
