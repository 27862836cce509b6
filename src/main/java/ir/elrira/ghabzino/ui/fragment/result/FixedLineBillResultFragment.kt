/*
 * Shows a fixed-line bill result by extending the mobile bill result screen with the bill image
 * flow. Tapping download for a cycle reports the event and starts the extended inquiry, whose
 * pre-check value is the saved inquiry's value plus the cycle flag as JSON. The answer step posts
 * the entered code with the request's unique id and opens the returned image link. The SMS reader
 * fills the code sheet that onBottomSheetShows records, and it stops when that sheet is detached.
 */
package ir.elrira.ghabzino.ui.fragment.result

import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.networking.callBillImageInquiryGetResult
import ir.elrira.whygoogle.helper.openUrl
import unnamed.BillExtendedInquiry
import unnamed.BillExtendedInquiryView
import unnamed.OtpVerificationRequest
import unnamed.toJsonString

/**
 * Fixed-line bill result: the mid-term and final-term cycles, paid through the cart. A cycle's bill
 * image is asked through the extended inquiry, which a code sent to the user may confirm.
 */
class FixedLineBillResultFragment : MobileBillResultFragment(),
    BillExtendedInquiryView,
    AnalyticsEvents.BillImageEvents {

    /**
     * True here because this screen reads confirmation codes from SMS in startOtpReader.
     */
    override val shouldInitSmsOtpReader: Boolean = true

    /**
     * The extended inquiry runs against the main activity that hosts this screen.
     */
    override val activityForBillExtendedInquiry: BaseActivity<*>
        get() = mainActivity

    override val cartIconVisibility: Boolean
        get() = true

    /**
     * isMidTerm picks the cycle, true for the mid-term bill and false for the final-term one; the
     * download event is reported before the request starts.
     */
    override val onBillImageDownloadClicked: (Boolean) -> Unit
        get() = { isMidTerm ->
            reportBillPdfDownloadEvent(ProductEventNameAbbreviation.BILL_IMAGE_FLBI)
            startBillExtendedInquiryRequest(
                BillExtendedInquiry(
                    inquiryHistory?.ID,
                    "FixedLineBillImage",
                    BillExtendedInquiry.FixedPreCheckValue(inquiryHistory?.value ?: "", isMidTerm).toJsonString(),
                    productEventNameAbbreviation = ProductEventNameAbbreviation.BILL_IMAGE_FLBI
                )
            )
        }

    /**
     * Stops reading SMS once the code sheet is gone, so a late message has no sheet to fill.
     */
    override val onEnterOtpBottomSheetDetached: () -> Unit
        get() = { stopSmsOtpReader() }

    // A code read from the SMS fills the open code sheet
    override fun startOtpReader(regex: String) {
        // regex is the pattern the code in the SMS must match; the second callback argument is
        // ignored.
        startSmsOtpReader(regex, onOtpReceived = { otp, _ -> otpBottomSheet?.setOtp(otp) })
    }

    /**
     * otpCode may be empty when no code was asked for; uniqueId ties this result to the earlier
     * request.
     */
    override fun callBillExtendedInquiryGetResultApi(otpCode: String, uniqueId: String) {
        // Posts the code and id to BillImageInquiryGetResult on the first server's client.
        ghabzinoApiServer1.callBillImageInquiryGetResult(OtpVerificationRequest(otpCode, uniqueId)) {
            onSuccess = { output ->
                // OTP events are only reported when a code was entered
                if (otpCode.isNotEmpty()) reportOtpSuccessEvent(ProductEventNameAbbreviation.BILL_IMAGE_FLBI)
                reportBillPdfDownloadSuccessEvent(ProductEventNameAbbreviation.BILL_IMAGE_FLBI)
                output?.billImageUrl?.openUrl(mainActivity, null)
            }
            // Both failure events carry the server's message and code; the OTP one is only sent
            // when a code was entered.
            onFailure = { failure ->
                if (otpCode.isNotEmpty()) {
                    reportOtpFailEvent(
                        ProductEventNameAbbreviation.BILL_IMAGE_FLBI, failure.failureMessage, failure.failureCode
                    )
                }
                reportBillPdfDownloadFailEvent(
                    ProductEventNameAbbreviation.BILL_IMAGE_FLBI, failure.failureMessage, failure.failureCode
                )
            }
        }
    }

    /**
     * Called when the code sheet opens.
     */
    override fun onBottomSheetShows(bottomSheet: EnterOTPBottomSheet) {
        // Kept so that startOtpReader has a sheet to fill when a code arrives.
        otpBottomSheet = bottomSheet
    }

    /**
     * Payment hands the bill to prepareBillForPayment instead of opening a gateway here.
     */
    override fun onPaymentBtnClicked() = prepareBillForPayment()
}
