/*
 * Shows terms before traffic fine images are fetched and lets the user choose between one image
 * and all images. Two pre-check results drive the text. The single-image one is always present,
 * and the all-images one may be null. Touching the select-all row toggles the check box, which
 * swaps the image count, the accept label, the description and the wallet notice between the two
 * cases. Accept dismisses the sheet, then reports to the callback whether select-all was checked.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.BottomSheetTrafficFineGetImageTermsAndConditionsBinding
import unnamed.CreditCheckOutput2
import unnamed.SpanText
import unnamed.changeVisibility
import unnamed.formatWithUnit
import unnamed.hideNotice
import unnamed.setSpannedText
import unnamed.setupButton
import unnamed.showNotice
import unnamed.toAmountSpanText

class TrafficFineGetImageTermsAndConditionsBottomSheet(
    context: Context,
    private val imagesCount: Int,
    private val outputInquiryProductsPreCheckForAllImages: CreditCheckOutput2?,
    private val outputInquiryProductsPreCheckForSingleImage: CreditCheckOutput2,
    private val callback: (Boolean) -> Unit
) : BaseBottomSheet<BottomSheetTrafficFineGetImageTermsAndConditionsBinding>(context) {

    override val title: String
        get() = "قوانین و مقررات"

    override val binder: (LayoutInflater) -> BottomSheetTrafficFineGetImageTermsAndConditionsBinding
        get() = BottomSheetTrafficFineGetImageTermsAndConditionsBinding::inflate

    override fun onCreate() {
        super.onCreate()
        with(binding) {

            // The starting label follows the single-image pre-check. When the balance is short it
            // asks to charge the needed amount; otherwise it offers to deduct from the wallet.
            acceptButton.setupButton(
                if (outputInquiryProductsPreCheckForSingleImage.insufficientCreditBalanceAmount) {
                    "شارژ ${outputInquiryProductsPreCheckForSingleImage.neededCreditAmount.formatWithUnit("ریال")}"
                } else {
                    "کسر از کیف پول"
                },
                onClick = {
                    onAcceptClicked(binding, it)
                }
            )
            // The description, unit amount and wallet balance come from the all-images pre-check
            // when it exists and fall back to the single-image one.
            descriptionText.setSpannedText(SpanText(getProductPreCheckDescription()))
            // Select-all is offered only when there is more than one image.
            selectAllContainer.changeVisibility(imagesCount > 1)
            // A touch listener is used instead of a click listener. onCheckTouched returns true
            // for every event, consuming it, but acts only on ACTION_UP.
            selectAllContainer.setOnTouchListener { _, event ->
                onCheckTouched(this, event)
            }
            selectAllCheckBox.isChecked = false
            // When the wallet already covers the all-images unit amount, the select-all row and
            // its divider are hidden and the deduction label replaces the one set above. Because
            // the row is hidden, a toggle can never recompute that label.
            if (outputInquiryProductsPreCheckForAllImages != null) {
                if (outputInquiryProductsPreCheckForAllImages.najiWalletBalance >= outputInquiryProductsPreCheckForAllImages.unitAmount) {
                    hideNotice(walletChargeNotice)
                    selectAllContainer.isGone = true
                    selectAllDivider.isGone = true
                    acceptButton.titleText.text = "کسر از کیف پول"
                }
            }
            // The screen starts in the single-image state, matching the unchecked box set above.
            imagesCountText.text = 1.toString()
            unitAmountText.setSpannedText(getUnitAmount().toAmountSpanText())
            walletBalanceText.setSpannedText(getWalletBalance().toAmountSpanText())
            (walletChargeNotice.messageText as AppCompatTextView).text = "پس از شارژ کیف\u200cپول، مجدد روی دکمه «مشاهده» بزنید."
            // The notice is hidden whichever branch ran above. It appears only while select-all is
            // checked.
            hideNotice(walletChargeNotice)
        }
    }

    private fun getWalletBalance(): Long {
        return outputInquiryProductsPreCheckForAllImages?.najiWalletBalance ?: outputInquiryProductsPreCheckForSingleImage.najiWalletBalance
    }

    private fun getUnitAmount(): Long {
        return outputInquiryProductsPreCheckForAllImages?.unitAmount ?: outputInquiryProductsPreCheckForSingleImage.unitAmount
    }

    private fun getProductPreCheckDescription(): String {
        return outputInquiryProductsPreCheckForAllImages?.description ?: outputInquiryProductsPreCheckForSingleImage.description
    }

    private fun onAcceptClicked(binding: BottomSheetTrafficFineGetImageTermsAndConditionsBinding, view: View) {
        dismiss()
        // true means all images were chosen, false means a single image.
        callback(binding.selectAllCheckBox.isChecked)
    }

    private fun onCheckTouched(binding: BottomSheetTrafficFineGetImageTermsAndConditionsBinding, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val check = binding.selectAllCheckBox
            val description = binding.descriptionText
            val button = binding.acceptButton.titleText
            val priceView = binding.walletChargeNotice
            // The box is flipped before the branch, so each branch applies the new state.
            check.isChecked = !check.isChecked
            if (check.isChecked) {
                binding.imagesCountText.text = imagesCount.toString()
                showNotice(priceView)
                // With no all-images pre-check, checking only changes the count and the notice.
                // The label and description stay as they were.
                if (outputInquiryProductsPreCheckForAllImages != null) {
                    val buttonText = if (outputInquiryProductsPreCheckForAllImages.insufficientCreditBalanceAmount) {
                        "شارژ ${outputInquiryProductsPreCheckForAllImages.neededCreditAmount.formatWithUnit("ریال")}"
                    } else {
                        "کسر از کیف پول"
                    }
                    button.text = buttonText
                    description.setSpannedText(SpanText(getProductPreCheckDescription()))
                }
            } else {
                // Unchecking recomputes the single-image label the same way as at creation.
                binding.imagesCountText.text = 1.toString()
                val buttonText = if (outputInquiryProductsPreCheckForSingleImage.insufficientCreditBalanceAmount) {
                    "شارژ ${outputInquiryProductsPreCheckForSingleImage.neededCreditAmount.formatWithUnit("ریال")}"
                } else {
                    "کسر از کیف پول"
                }
                button.text = buttonText
                description.setSpannedText(SpanText(getProductPreCheckDescription()))
                hideNotice(priceView)
            }
        }
        return true
    }

}
