package unnamed

import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.bottomSheet.BillExtendedInquiryTermsAndConditionsBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.networking.callBillExtendedInquiryRequestPreCheck
import ir.elrira.networking.simpleCallBillExtendedInquiryRequestPostCheck

/**
 * The steps every extended bill inquiry (bill details, bill image) shares, for the screen that asks
 * it (a BillExtendedInquiryView): the pre-check registers the request and says whether a code was
 * sent for it, a paid one's terms take its cost from the wallet (charged first when short), the
 * post-check confirms the request by its token, and then the code (typed, or read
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
                    if (it.totalAmount > 0) showTerms(activity, view, billExtendedInquiry, it)
                    else requestPostCheck(view, billExtendedInquiry, it.token, it)
                }
            }
        }
    }

    // The terms of a paid request: its cost taken from the wallet, or a short wallet charged first
    private fun showTerms(
        activity: BaseActivity<*>,
        view: BillExtendedInquiryView,
        billExtendedInquiry: BillExtendedInquiry,
        preCheck: BillExtendedInquiryRequestPreCheckOutput
    ) {
        BillExtendedInquiryTermsAndConditionsBottomSheet(
            activity, preCheck.description ?: "", preCheck.neededCreditAmount, preCheck.najiWalletBalance,
            preCheck.totalAmount, preCheck.neededCreditAmount, billExtendedInquiry.productEventNameAbbreviation,
            preCheck.insufficientCreditBalanceAmount,
            { amount -> chargeWallet(activity, view, billExtendedInquiry, preCheck, amount) }, {}
        ) { requestPostCheck(view, billExtendedInquiry, preCheck.token, preCheck) }.show()
    }

    // Charged in the app, the request goes on; back from the bank, the payment callback does
    private fun chargeWallet(
        activity: BaseActivity<*>,
        view: BillExtendedInquiryView,
        billExtendedInquiry: BillExtendedInquiry,
        preCheck: BillExtendedInquiryRequestPreCheckOutput,
        amount: Long
    ) {
        val title = preCheck.title ?: ""
        activity.start(ChargeWalletFragment().also {
            it.setPrimaryValuesForChargeWallet(
                amount,
                NajiCallBackModel(
                    billExtendedInquiry.toJsonString(), "BILL_EXTENDED_INQUIRY", "", "", null, title,
                    billExtendedInquiry.productEventNameAbbreviation
                ),
                null, title, null, null, null, billExtendedInquiry.productEventNameAbbreviation.name, null, "inquiry"
            ) { requestPostCheck(view, billExtendedInquiry, preCheck.token, preCheck) }
        }, null)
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
