package unnamed

import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet

/**
 * A screen that asks an extended bill inquiry (bill details or image, confirmed by a code): it
 * names its activity, shows and reads the code sheet and asks the result; the steps between are
 * BillExtendedInquiryHelper's.
 */
interface BillExtendedInquiryView : AnalyticsEvents.BillExtendedInquiryEvents {
    val activityForBillExtendedInquiry: BaseActivity<*>?
    val onEnterOtpBottomSheetDetached: () -> Unit

    fun startOtpReader(regex: String)

    fun onBottomSheetShows(bottomSheet: EnterOTPBottomSheet)

    fun callBillExtendedInquiryGetResultApi(otpCode: String, uniqueId: String)

    fun startBillExtendedInquiryRequest(billExtendedInquiry: BillExtendedInquiry) =
        BillExtendedInquiryHelper.startRequest(this, billExtendedInquiry)

    fun callBillExtendedInquiryRequestPostCheckApi(postCheckValue: String, billExtendedInquiry: BillExtendedInquiry) =
        requestBillExtendedInquiryPostCheck(billExtendedInquiry, postCheckValue)

    fun requestBillExtendedInquiryPostCheck(billExtendedInquiry: BillExtendedInquiry, postCheckValue: String) =
        BillExtendedInquiryHelper.requestPostCheck(this, billExtendedInquiry, postCheckValue)
}
