package unnamed

import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.networking.callBillExtendedInquiryRequestPreCheck
import ir.elrira.networking.simpleCallBillExtendedInquiryRequestPostCheck

/**
 * The steps every extended bill inquiry (bill details, bill image) shares, for the screen that asks
 * it (a BillExtendedInquiryView): the pre-check registers the request and says whether a code was
 * sent for it, the post-check confirms the request by its token, and then the code (typed, or read
 * from the SMS) goes to the screen's own result call.
 */
object BillExtendedInquiryHelper {

    fun startRequest(view: BillExtendedInquiryView, billExtendedInquiry: BillExtendedInquiry) {
        val activity = view.activityForBillExtendedInquiry ?: return
        activity.ghabzinoApiServer1.callBillExtendedInquiryRequestPreCheck(
            BillExtendedInquiryRequestPreCheckInput(billExtendedInquiry.type, billExtendedInquiry.value)
        ) {
            onSuccess = { output ->
                output?.let {
                    billExtendedInquiry.uniqueId = it.uniqueID
                    requestPostCheck(view, billExtendedInquiry, it.token, it)
                }
            }
        }
    }

    /** The post-check of a request whose code step is unknown here (after a wallet charge): the result is asked at once. */
    fun requestPostCheck(view: BillExtendedInquiryView, billExtendedInquiry: BillExtendedInquiry, token: String) =
        requestPostCheck(view, billExtendedInquiry, token, null)

    private fun requestPostCheck(
        view: BillExtendedInquiryView,
        billExtendedInquiry: BillExtendedInquiry,
        token: String,
        preCheck: BillExtendedInquiryRequestPreCheckOutput?
    ) {
        val activity = view.activityForBillExtendedInquiry ?: return
        activity.ghabzinoApiServer1.simpleCallBillExtendedInquiryRequestPostCheck(
            BillExtendedInquiryRequestPostCheckInput(token)
        ) { askOtp(view, billExtendedInquiry, preCheck) }
    }

    // Shows the code sheet when a code was sent; without one, the result is asked at once
    private fun askOtp(
        view: BillExtendedInquiryView,
        billExtendedInquiry: BillExtendedInquiry,
        preCheck: BillExtendedInquiryRequestPreCheckOutput?
    ) {
        val activity = view.activityForBillExtendedInquiry ?: return
        if (preCheck?.otpRequired != true) {
            view.callBillExtendedInquiryGetResultApi("", billExtendedInquiry.uniqueId)
            return
        }
        view.reportOtpRequiredEvent(billExtendedInquiry.productEventNameAbbreviation, null)
        val sheet = EnterOTPBottomSheet(
            activity,
            activity.getString(R.string.enter_otp_code_description),
            SpanText(preCheck.otpMessageDescription ?: ""),
            true,
            preCheck.nextOtpRequestInSeconds * 1000L,
            onDetachedCallback = view.onEnterOtpBottomSheetDetached
        ) { otp ->
            view.callBillExtendedInquiryGetResultApi(otp, billExtendedInquiry.uniqueId)
        }
        sheet.show()
        view.onBottomSheetShows(sheet)
        // With no pattern from the server, the reader takes four digits
        view.startOtpReader(preCheck.otpMessageRegex ?: "[0-9]{4}")
    }
}
