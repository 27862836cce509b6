/*
 * Shows an MCI mobile bill result and lets the user request either a bill image or an extended
 * details inquiry. Each click handler records its request type in billExtendedInquiryType and
 * passes a BillExtendedInquiry to startBillExtendedInquiryRequest. Later,
 * callBillExtendedInquiryGetResultApi reads that field to pick which result endpoint gets the OTP
 * code and unique id. An SMS OTP reader fills the bottom sheet captured in onBottomSheetShows and
 * is stopped when that sheet detaches. Success and failure on both paths are reported to
 * analytics.
 */
package ir.elrira.ghabzino.ui.fragment.result

import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.networking.callBillImageInquiryGetResult
import ir.elrira.whygoogle.helper.openUrl
import ir.elrira.networking.callMciExtendedBillInquiryGetResult
import unnamed.BillExtendedInquiry
import unnamed.BillExtendedInquiryView
import unnamed.OtpInput2
import unnamed.OtpVerificationRequest
import unnamed.toJsonString

class MobileBillMCIResultFragment : MobileBillResultFragment(),
    BillExtendedInquiryView,
    AnalyticsEvents.BillImageEvents,
    AnalyticsEvents.BillDetailsEvents {

    /**
     * Holds the type of the request last started by a click handler. Its value must equal one of
     * the two strings compared in callBillExtendedInquiryGetResultApi; while it is empty, that
     * method makes no call.
     */
    private var billExtendedInquiryType = ""
    override val shouldInitSmsOtpReader: Boolean = true

    override val activityForBillExtendedInquiry: BaseActivity<*>
        get() = mainActivity

    override val cartIconVisibility: Boolean
        get() = true

    /**
     * The checked flag and the inquiry value go into MciPreCheckValue as JSON. If inquiryHistory
     * or its value is null, the value sent is an empty string. The type is set before the request
     * starts so that the later result call takes the image branch.
     */
    override val onBillImageDownloadClicked: (Boolean) -> Unit
        get() = { checked ->
            reportBillPdfDownloadEvent(productEventNameAbbreviation)
            billExtendedInquiryType = "MCIMobileBillImage"
            startBillExtendedInquiryRequest(
                BillExtendedInquiry(
                    inquiryHistory?.ID,
                    "MCIMobileBillImage",
                    BillExtendedInquiry.MciPreCheckValue(inquiryHistory?.value ?: "", checked).toJsonString(),
                    productEventNameAbbreviation = ProductEventNameAbbreviation.BILL_IMAGE_MCI
                )
            )
        }

    /**
     * Works like the image handler but uses the details type and DETAIL_MCI. That makes the result
     * call take the extended inquiry branch and open the details screen.
     */
    override val onBillDetailsClicked: (Boolean) -> Unit
        get() = { checked ->
            reportClickDetailEvent(productEventNameAbbreviation, "inquiry")
            billExtendedInquiryType = "MciExtendedBillInquiry"
            startBillExtendedInquiryRequest(
                BillExtendedInquiry(
                    inquiryHistory?.ID,
                    "MciExtendedBillInquiry",
                    BillExtendedInquiry.MciPreCheckValue(inquiryHistory?.value ?: "", checked).toJsonString(),
                    productEventNameAbbreviation = ProductEventNameAbbreviation.DETAIL_MCI
                )
            )
        }

    /**
     * Stops the SMS reader once the OTP sheet leaves, so later messages are not pushed into a
     * sheet that is no longer shown.
     */
    override val onEnterOtpBottomSheetDetached: () -> Unit
        get() = { stopSmsOtpReader() }

    /**
     * The OTP read by the reader is written into otpBottomSheet, if one has been captured; the
     * callback's second argument is ignored.
     */
    override fun startOtpReader(regex: String) {
        this.startSmsOtpReader(
            regex, onOtpReceived = { otp, _ ->
                otpBottomSheet?.setOtp(otp)
            }
        )
    }

    /**
     * Chooses the endpoint from billExtendedInquiryType. Any other value, including the initial
     * empty string, sends no request and reports nothing.
     */
    override fun callBillExtendedInquiryGetResultApi(
        otpCode: String, uniqueId: String
    ) {
        // OTP events are only reported when an OTP code was entered.
        if (billExtendedInquiryType == "MCIMobileBillImage") {
            ghabzinoApiServer1.callBillImageInquiryGetResult(OtpVerificationRequest(otpCode, uniqueId)) {
                // Opens the image URL only when both output and billImageUrl are non-null; the
                // download success event is reported either way.
                onSuccess = { output ->
                    if (otpCode.isNotEmpty()) {
                        reportOtpSuccessEvent(ProductEventNameAbbreviation.BILL_IMAGE_MCI)
                    }
                    reportBillPdfDownloadSuccessEvent(ProductEventNameAbbreviation.BILL_IMAGE_MCI)

                    output?.billImageUrl?.openUrl(mainActivity, null)
                }
                onFailure = { failure ->
                    if (otpCode.isNotEmpty()) {
                        reportOtpFailEvent(
                            ProductEventNameAbbreviation.BILL_IMAGE_MCI,
                            failure.failureMessage,
                            failure.failureCode
                        )
                    }
                    reportBillPdfDownloadFailEvent(
                        ProductEventNameAbbreviation.BILL_IMAGE_MCI, failure.failureMessage, failure.failureCode
                    )
                }
            }
        } else if (billExtendedInquiryType == "MciExtendedBillInquiry") {
            ghabzinoApiServer1.callMciExtendedBillInquiryGetResult(OtpInput2(otpCode, uniqueId)) {
                // When output is null, nothing is reported and no screen is opened.
                onSuccess = { output ->
                    if (output != null) {
                        if (otpCode.isNotEmpty()) {
                            reportOtpSuccessEvent(ProductEventNameAbbreviation.DETAIL_MCI)
                        }
                        reportFinalizedSuccessEvent(
                            ProductEventNameAbbreviation.DETAIL_MCI, null, null, null, null, output.inquiry?.ID
                        )
                        // The details screen is given the result, the product name and the input
                        // values before start, so it has them when it opens.
                        val detailsFragment = MobileBillMCIResultDetailsFragment()
                        detailsFragment.billResultOutput = output
                        detailsFragment.productEventName = productEventNameAbbreviation.name
                        detailsFragment.inputValuesMap = inputValuesMap
                        start(detailsFragment, null)
                    }
                }
                // Reports the failure with inquiryHistory's ID, because no result inquiry exists
                // on this path.
                onFailure = { failure ->
                    if (otpCode.isNotEmpty()) {
                        reportOtpFailEvent(
                            ProductEventNameAbbreviation.DETAIL_MCI,
                            failure.failureMessage,
                            failure.failureCode
                        )
                    }
                    reportFinalizedFailEvent(
                        ProductEventNameAbbreviation.DETAIL_MCI,
                        failure.failureMessage,
                        failure.failureCode,
                        null,
                        inputValuesMap,
                        inquiryHistory?.ID
                    )
                }
            }
        }

    }

    override fun callBillExtendedInquiryRequestPostCheckApi(
        productName: String, billExtendedInquiry: BillExtendedInquiry
    ) {
        // The qualified super call selects BillExtendedInquiryView's implementation, bypassing any
        // version inherited through the class chain.
        super<BillExtendedInquiryView>.callBillExtendedInquiryRequestPostCheckApi(productName, billExtendedInquiry)

    }

    override fun onBottomSheetShows(bottomSheet: EnterOTPBottomSheet) {
        // Kept so that startOtpReader can fill the sheet when an SMS arrives.
        this.otpBottomSheet = bottomSheet
    }

    override fun onPaymentBtnClicked() {
        prepareBillForPayment()
    }

}
