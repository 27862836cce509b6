/*
 * Screen for inquiring a paper bill by two numeric ids, which the user types in or fills from a
 * scanned barcode. Inquiry sends both ids to the ValidateBill endpoint, and
 * ValidateBillResultAction opens the result screen on success. If the stored token fails
 * validation but is non-empty and a refresher exists, ValidateBillRetryAction reruns the call once
 * the refresh is done.
 */
package ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments

import android.text.InputType
import android.view.View
import android.widget.TextView
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.model.api.InquiryHistory
import ir.elrira.ghabzino.model.api.ValidateBillInput
import unnamed.BillPaymentRecord as ValidateBillOutput
import ir.elrira.ghabzino.model.constant.getProductInquiryButtonText
import ir.elrira.ghabzino.model.constant.getProductInquiryType
import ir.elrira.ghabzino.ui.base.BaseTwoInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.HelpBottomSheet
import unnamed.AnalyticsLogger
import utils.BillBarcodeParser

class PaperBillFragment : BaseTwoInputFragment() {

    /**
     * The setter ignores assignments, so the title stays fixed.
     */
    override var pageTitle: String
        get() = "قبض کاغذی دارم"
        set(value) {}

    override val input1Hint: String
        get() = "شناسه قبض"
    override val input1InputType: Int
        get() = InputType.TYPE_CLASS_NUMBER
    override val input2Hint: String
        get() = "شناسه پرداخت"
    override val input2InputType: Int
        get() = InputType.TYPE_CLASS_NUMBER

    override fun onCreate() {
        super.onCreate()

        AnalyticsLogger.logEvent("seeOtherBillsScreen")
    }

    /**
     * While this is null, product is empty, and that empty key also sets the button text and the
     * help sheet type.
     */
    var attachedProduct: String? = null

    override val product: String
        get() = attachedProduct.orEmpty()

    override fun hasFullBarcodeScanner() = true
    override fun onBarcodeScanned(raw: String) {
        super.onBarcodeScanned(raw)
        try {
            // The parser calls back with the bill id and payment id, and these overwrite both
            // fields.
            BillBarcodeParser.extractPaperBillParameters(raw) { billId, paymentId ->
                binding.input1Et.setText(billId)
                binding.input2Et.setText(paymentId)
            }
        } catch (e: Exception) {
            // A parse failure shows the exception message; an exception without a message shows
            // nothing.
            e.message?.let { showMessage(it) }
        }
    }

    override fun preShowProcess(rootView: View) {
        super.preShowProcess(rootView)

        // Inquiry history is off for this screen, which is why history item clicks below do
        // nothing.
        hasInquiryHistory = false
        rootView.findViewById<TextView>(R.id.inquiryDescriptionTv)?.text =
            "شناسه قبض و شناسه پرداخت قبض خود را وارد کنید."

        rootView.findViewById<TextView>(R.id.inquiryBtn)?.text =
            getProductInquiryButtonText(product)
    }

    override fun showHelpIcon() = true
    override fun getToolbarAction() {
        super.getToolbarAction()
        HelpBottomSheet(mainActivity(), product.getProductInquiryType()).show()
    }

    override fun onInquiryHistoryItemClicked(inquiryHistory: InquiryHistory) {}

    override fun onInquiryButtonClicked(vararg userInput: String) {
        val api = ghabzinoApi2
        // Needs at least two inputs: index 0 is the bill id and index 1 is the payment id.
        val input = ValidateBillInput(userInput[0], userInput[1])
        val status = AyanCallStatus<ValidateBillOutput> {
            success(ValidateBillResultAction(this@PaperBillFragment))
        }
        val defaultBaseUrl = api.defaultBaseUrl
        // An invalid but present token is refreshed first; the call runs after the refresh
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            // A missing or empty token cannot be refreshed, so it falls through to the direct
            // call.
            val userToken = api.getUserToken?.invoke()
            if (!userToken.isNullOrEmpty()) {
                api.refreshToken?.invoke(
                    api.getUserToken?.invoke(),
                    ValidateBillRetryAction(api, status, "ValidateBill", input, null, true, null, defaultBaseUrl)
                )
                // Returning here keeps the call from being sent twice, since the retry action
                // sends it after the refresh.
                return
            }
        }
        api.callSite(ValidateBillTypeToken(), status, "ValidateBill", input, null, true, null, defaultBaseUrl)
    }
}
