package ir.elrira.ghabzino.ui.fragment.inquiry.bills

import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBillsInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.networking.callBillImageInquiryGetResult
import unnamed.BillExtendedInquiry
import unnamed.BillExtendedInquiryView
import unnamed.BillProductCatalog
import unnamed.ExtraView
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.JsonUtils
import unnamed.LinkUtils
import unnamed.OtpVerificationRequest
import unnamed.ProductModel

/**
 * Requests an electricity bill image through the extended inquiry flow and opens the returned
 * image URL; the bill ID comes from setBillId.
 */
class ElectricityBillImageInquiryFragment : BaseBillsInputFragment(),
    BillExtendedInquiryView, AnalyticsEvents.BillImageEvents {

    private var inquiryId: Long? = null
    private var shouldTriggerChooseEvent = false
    private var billId = ""
    private var shouldInitSmsOtpReader: Boolean = true

    fun setInquiryId(inquiryId: Long?) {
        this.inquiryId = inquiryId
    }

    /**
     * Enables the inquiry button at 10 or more characters in the mobile input and disables it
     * below that.
     */
    override fun getInputsTextChanges(): List<InputTextChanges> {
        return listOf(InputTextChanges(InputType.MobileNumber, inputTextChanged = {
            handleInquiryBtnEnable(it.length >= 10)
        }))
    }

    /**
     * A missing inquiry ID is sent as 0; the pre-check JSON holds the bill ID and the first input,
     * or an empty string when there is none.
     */
    override fun onInquiryButtonClicked(values: List<String>) {
        startBillExtendedInquiryRequest(
            BillExtendedInquiry(
                inquiryId ?: 0L,
                "ElectricityBillImage",
                JsonUtils.toJson(BillExtendedInquiry.ElectricityPreCheckValue(billId, values.firstOrNull() ?: "")),
                productEventNameAbbreviation = getProduct().eventNameAbbreviation
            )
        )
    }

    override fun getActivityForBillExtendedInquiry(): BaseActivity<*>? {
        return getMainActivity()
    }

    override fun callBillExtendedInquiryRequestPostCheckApi(
        preCheckValue: String,
        requestPostCheck: BillExtendedInquiry
    ) {
        requestBillExtendedInquiryPostCheck(requestPostCheck, preCheckValue)
    }

    override fun callBillExtendedInquiryGetResultApi(otpCode: String, uniqueId: String) {

        ghabzinoApiServer1.callBillImageInquiryGetResult(OtpVerificationRequest(otpCode, uniqueId)) {
            // The download success event is reported even when the output or its image URL is
            // null; a link is opened only for a non-null URL.
            successCallback = { output ->
                if (otpCode.isNotEmpty())
                    reportOtpSuccessEvent(getProduct().eventNameAbbreviation)

                reportBillPdfDownloadSuccessEvent(getProduct().eventNameAbbreviation)

                output?.billImageUrl?.let {
                    LinkUtils.openLink(it, getMainActivity(), null)
                }
            }
            // The failure message and code go only to the OTP fail event; the download fail event
            // gets just the product abbreviation.
            failureCallback = { failure ->
                if (otpCode.isNotEmpty())
                    reportOtpFailEvent(
                        getProduct().eventNameAbbreviation,
                        failure.failureMessage,
                        failure.failureCode
                    )

                reportBillPdfDownloadFailEvent(getProduct().eventNameAbbreviation)
            }
        }
    }

    override fun getOnEnterOtpBottomSheetDetached(): () -> Unit {
        return {
            // Stopping the reader on detach keeps it from writing a code into a bottom sheet that
            // is gone.
            stopSmsOtpReader()
        }
    }

    override fun onBottomSheetShows(bottomSheet: EnterOTPBottomSheet) {
        otpBottomSheet = bottomSheet
    }

    override fun startOtpReader(regex: String) {
        // A received code is only filled into the OTP bottom sheet
        startSmsOtpReader(
            regex,
            onOtpSuccess = { otp, _ -> otpBottomSheet?.setOtp(otp) }
        )
    }

    override fun getExtraView(): ExtraView {
        return ExtraView(ExtraView.ExtraViewType.TextView, billId)
    }

    override fun getShouldInitSmsOtpReader(): Boolean {
        return shouldInitSmsOtpReader
    }

    /**
     * Inquiry history is never initialized here.
     */
    override fun getShouldInitInquiryHistory(): Boolean {
        return false
    }

    /**
     * This catalog key selects the product whose event name abbreviation tags every event reported
     * from this screen.
     */
    override fun getProduct(): ProductModel {
        return BillProductCatalog.getProduct(
            "ELECTRICITY_BILL_IMAGE",
            getMainActivity()
        )
    }

    override fun getShouldTriggerChooseEvent(): Boolean {
        return shouldTriggerChooseEvent
    }

    override fun setShouldTriggerChooseEvent(shouldTriggerChooseEvent: Boolean) {
        this.shouldTriggerChooseEvent = shouldTriggerChooseEvent
    }

    fun setBillId(billId: String) {
        this.billId = billId
    }

    /**
     * This and the following report overrides forward their arguments unchanged to the inherited
     * implementation.
     */
    override fun reportDownloadImageEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, paymentCode: String?) {
        super.reportDownloadImageEvent(productEventNameAbbreviation, paymentCode)
    }

    override fun reportPaymentCallbackBillImageEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
        super.reportPaymentCallbackBillImageEvent(productEventNameAbbreviation)
    }

    override fun reportWalletPaymentSuccessEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, amount: Long) {
        super.reportWalletPaymentSuccessEvent(productEventNameAbbreviation, amount)
    }

    override fun reportBillCreateSuccessEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
        super.reportBillCreateSuccessEvent(productEventNameAbbreviation)
    }

    override fun reportBillCreateFailEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, failureMessage: String?, failureCode: String?) {
        super.reportBillCreateFailEvent(productEventNameAbbreviation, failureMessage, failureCode)
    }

    override fun reportBillPdfDownloadFailEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, failureMessage: String?, failureCode: String?) {
        super.reportBillPdfDownloadFailEvent(productEventNameAbbreviation, failureMessage, failureCode)
    }

    override fun reportBillPdfDownloadSuccessEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
        super.reportBillPdfDownloadSuccessEvent(productEventNameAbbreviation)
    }

    override fun reportBillPdfDownloadEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
        super.reportBillPdfDownloadEvent(productEventNameAbbreviation)
    }

    override fun reportGoBankBillExtendedInquiryEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, amount: Long?, paymentDeadline: String?, quest: Long?, paymentCode: String?, billsPaymentIdentifiers: Array<String>?, serviceType: Int?) {
        super.reportGoBankBillExtendedInquiryEvent(productEventNameAbbreviation, amount, paymentDeadline, quest, paymentCode, billsPaymentIdentifiers, serviceType)
    }

    /**
     * Cart and help icons are always hidden on this screen.
     */
    override fun getCartIconVisibility(): Boolean {
        return false
    }

    override fun getHelpIconVisibility(): Boolean {
        return false
    }

    override fun reportGoBankBillImageEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, amount: Long?, paymentDeadline: String?, googleAnalyticItemId: Long?, paymentCode: String?) {
        super.reportGoBankBillImageEvent(productEventNameAbbreviation, amount, paymentDeadline, googleAnalyticItemId, paymentCode)
    }
}
