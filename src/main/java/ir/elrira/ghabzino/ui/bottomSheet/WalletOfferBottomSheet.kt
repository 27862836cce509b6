/*
 * Offers two choices in a bottom sheet: continue with the caller's action, or open a currency
 * payment guide. All the texts and the URL come from the constructor. onCreate fills in the
 * description and styles both buttons, and each button dismisses the sheet before running its
 * action.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import android.view.LayoutInflater
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.ColorResources
import unnamed.WalletOfferBottomSheetBinding
import unnamed.getColorCompat
import unnamed.goToURL
import unnamed.styleFilledButton
import unnamed.styleOutlinedButton

class WalletOfferBottomSheet(
    private val context: Context,
    private val description: String,
    private val currencyPaymentGuideURL: String,
    private val continueButtonText: String,
    private val currencyPaymentButtonText: String,
    private val block: () -> Unit,
) : BaseBottomSheet<WalletOfferBottomSheetBinding>(context) {
    override val title: String?
        get() = null

    override val binder: (LayoutInflater) -> WalletOfferBottomSheetBinding
        get() = WalletOfferBottomSheetBinding::inflate

    override fun onCreate() {
        super.onCreate()
        with(binding) {
            descriptionTv.text = description

            // The outlined button uses the primary color, and block runs only after the sheet is
            // dismissed.
            continueBtn.styleOutlinedButton(
                continueButtonText,
                context.getColorCompat(ColorResources.color_primary)
            ) {
                dismiss()
                block()
            }

            // Opens currencyPaymentGuideURL through goToURL with this sheet's context and null as
            // the last argument.
            currencyPaymentBtn.styleFilledButton(
                currencyPaymentButtonText,
                onClick = {
                    dismiss()
                    goToURL(currencyPaymentGuideURL, context, null)
                }
            )
        }
    }
}
