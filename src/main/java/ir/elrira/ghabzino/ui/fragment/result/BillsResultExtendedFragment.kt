/*
 * Shows the result of a bill inquiry and lets the user fetch the bill image through a verified
 * extended inquiry, with subclasses supplying the inquiry type, pre-check value and analytics
 * abbreviation. All settlement values and the inquiry history are read from billResultOutput, so
 * it must be set before they are used. When hasInquiryPostCheck is true at creation, rules are
 * fetched that later decide whether a back press shows a warning. An image request goes from
 * onShowBillImageClicked to BillExtendedInquiryHelper, which calls back into the post-check and
 * get-result methods here, and the result opens the image URL and reports analytics.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.bottomSheet.BackPressedWarningBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.networking.callBillImageInquiryGetResult
import ir.elrira.networking.callInquiryProductsPostCheck
import ir.elrira.whygoogle.helper.openUrl
import unnamed.BillExtendedInquiry
import unnamed.BillExtendedInquiryHelper
import unnamed.BillExtendedInquiryView
import unnamed.BillItem
import unnamed.BillsResultInsiderBinding
import unnamed.FullBill
import unnamed.Inquiry
import unnamed.InquiryTypeRequest
import unnamed.OtpVerificationRequest
import unnamed.Output2
import unnamed.SpanText

abstract class BillsResultExtendedFragment : BillsSettlementFragment<BillsResultInsiderBinding>(),
    BillExtendedInquiryView, AnalyticsEvents.BillImageEvents {

    abstract fun getBillImageInquiryType(): String
    abstract fun getBillImagePreCheckValue(): String
    abstract fun getBillImageProductEventNameAbbreviation(): ProductEventNameAbbreviation

    open var hasInquiryPostCheck = false
    private var inquiryProductPostCheck: Output2? = null
    open val showBillImageRowVisibility = true

    /**
     * Source of billID, paymentID, the settlement flag, the amount and inquiryHistory; while null
     * these give an empty string, false or null.
     */
    var billResultOutput: BillItem? = null

    override val billID: String
        get() = billResultOutput?.bill?.billID ?: ""

    override val paymentID: String
        get() = billResultOutput?.bill?.paymentID ?: ""

    override val validForSettlement: Boolean
        get() = billResultOutput?.bill?.validForSettlement ?: false

    /**
     * The amount is exposed only when the bill's isValidForPayment is exactly true; null or false
     * gives a null total, and the same check enables the confirm button.
     */
    override val totalPaymentAmount: Long?
        get() = if (isBillValidForPayment()) {
            billResultOutput?.bill?.amount
        } else null

    private fun isBillValidForPayment(): Boolean =
        billResultOutput?.bill?.isValidForPayment == true

    override fun onCreate() {
        super.onCreate()
        // The flag is read once here, so a subclass must have it true by onCreate or the rules are
        // never loaded.
        if (hasInquiryPostCheck) {
            getRules()
        }
    }

    // Loads the post-check info quietly; it decides whether leaving the result page shows a warning.
    private fun getRules() {
        ghabzinoApiServer2.callInquiryProductsPostCheck(
            InquiryTypeRequest(inquiryHistory?.type ?: "")
        ) {
            showLoading = false
            showError = false
            onSuccess = { output ->
                inquiryProductPostCheck = output
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // All three conditions must hold. Until the rules request succeeds,
        // inquiryProductPostCheck stays null and back goes straight through. Returning true
        // consumes the press, and leaving then happens only through the sheet's callback, which
        // clears preventFromPop before calling the base handler.
        if (source == "inquiry" && inquiryProductPostCheck?.showDescription == true && hasInquiryPostCheck) {
            BackPressedWarningBottomSheet(
                mainActivity, SpanText(inquiryProductPostCheck?.backDescription ?: ""), {
                    preventFromPop = false
                    super.onBackPressed()
                }).show()
            return true
        }
        preventFromPop = false
        return super.onBackPressed()
    }

    override val defaultEnableConfirmAndContinueBtn: Boolean
        get() = isBillValidForPayment()

    /**
     * The click event is reported before the request starts, and a missing inquiry ID is passed on
     * as null.
     */
    open fun onShowBillImageClicked(billItem: FullBill) {
        reportBillPdfDownloadEvent(getBillImageProductEventNameAbbreviation())
        startBillExtendedInquiryRequest(
            BillExtendedInquiry(
                inquiryId = inquiryHistory?.ID,
                type = getBillImageInquiryType(),
                value = getBillImagePreCheckValue(),
                productEventNameAbbreviation = getBillImageProductEventNameAbbreviation()
            )
        )
    }

    override fun startBillExtendedInquiryRequest(billExtendedInquiry: BillExtendedInquiry) {
        BillExtendedInquiryHelper.startRequest(this, billExtendedInquiry)
    }

    override val shouldInitSmsOtpReader get() = true
    /**
     * Each OTP read from SMS is pushed into whichever sheet onBottomSheetShows last stored, and it
     * is dropped if none is stored.
     */
    override fun startOtpReader(regex: String) {
        startSmsOtpReader(
            regex,
            onOtpReceived = { otp, _ -> otpBottomSheet?.setOtp(otp) }
        )
    }

    override val inquiryHistory: Inquiry?
        get() = billResultOutput?.inquiry

    override val cartIconVisibility: Boolean
        get() = true

    /**
     * Nothing is added when billToPay is null.
     */
    override fun continueProcedureForAddBillsToCart() {
        billResultOutput?.billToPay?.let { billToPay ->
            addBillToCart(billToPay, billResultOutput?.inquiry?.ID)
        }
    }

    /**
     * Stops the SMS reader when the OTP sheet detaches, so it does not outlive the sheet.
     */
    override val onEnterOtpBottomSheetDetached: () -> Unit
        get() = {
            stopSmsOtpReader()
        }

    override val binder: (LayoutInflater) -> BillsResultInsiderBinding
        get() = BillsResultInsiderBinding::inflate


    /**
     * An empty otpCode means no OTP was entered, so only the download events are reported. On
     * success the image URL is opened only if the response carries one.
     */
    override fun callBillExtendedInquiryGetResultApi(otpCode: String, uniqueId: String) {
        ghabzinoApiServer1.callBillImageInquiryGetResult(
            OtpVerificationRequest(otpCode, uniqueId)
        ) {
            onSuccess = { response ->
                if (otpCode.isNotEmpty()) {
                    reportOtpSuccessEvent(getBillImageProductEventNameAbbreviation())
                }
                reportBillPdfDownloadSuccessEvent(getBillImageProductEventNameAbbreviation())
                response?.billImageUrl?.openUrl(mainActivity, null)
            }
            onFailure = { failure ->
                if (otpCode.isNotEmpty()) {
                    reportOtpFailEvent(
                        getBillImageProductEventNameAbbreviation(),
                        failure.failureMessage,
                        failure.failureCode
                    )
                }
                reportBillPdfDownloadFailEvent(
                    getBillImageProductEventNameAbbreviation(), failure.failureMessage, failure.failureCode
                )
            }
        }
    }

    override fun callBillExtendedInquiryRequestPostCheckApi(
        postCheckValue: String,
        billExtendedInquiry: BillExtendedInquiry
    ) {
        BillExtendedInquiryHelper.requestPostCheck(this, billExtendedInquiry, postCheckValue)
    }

    override fun onBottomSheetShows(bottomSheet: EnterOTPBottomSheet) {
        this.otpBottomSheet = bottomSheet
    }

    override val activityForBillExtendedInquiry: BaseActivity<*>
        get() = mainActivity

}
