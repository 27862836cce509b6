/*
 * Guards leaving an inquiry result screen. On creation it quietly requests post-check rules for
 * the inquiry's type, and onBackPressed uses them to decide whether to warn before popping.
 * preventFromPop stays true until the user actually leaves.
 */
package ir.elrira.ghabzino.ui.base

import ir.elrira.ghabzino.ui.bottomSheet.BackPressedWarningBottomSheet
import ir.elrira.networking.callInquiryProductsPostCheck

import unnamed.Output2
import unnamed.ProductTypeInput
import unnamed.SpanText
import androidx.viewbinding.ViewBinding

abstract class BaseNajiResultFragment<T: ViewBinding> : BaseResultFragment<T>() {

    /**
     * Stays null until the request succeeds, and while it is null, back presses skip the warning.
     */
    private var inquiryProductPostCheck: Output2? = null

    override var preventFromPop = true

    override fun onCreate() {
        super.onCreate()
        getRules()
    }

    private fun getRules() {
        ghabzinoApiServer2.callInquiryProductsPostCheck(
            ProductTypeInput(inquiryHistory?.type.orEmpty())
        ) {
            // With no spinner and no automatic error handling, a failed request simply leaves the
            // rules unset.
            showLoading = false
            autoErrorHandling = false
            onSuccess = { output ->
                inquiryProductPostCheck = output
            }
        }
    }

    override fun onBackPressed(): Boolean {
        if (source == "inquiry" && inquiryProductPostCheck != null && inquiryProductPostCheck!!.showDescription) {
            BackPressedWarningBottomSheet(
                    mainActivity, SpanText(inquiryProductPostCheck?.backDescription.orEmpty()), {
                preventFromPop = false
                super.onBackPressed()
            }

                                         ).show()
            // Consumes the back press, so the pop happens only from the callback passed to the
            // sheet.
            return true
        }
        preventFromPop = false
        return super.onBackPressed()
    }
}
