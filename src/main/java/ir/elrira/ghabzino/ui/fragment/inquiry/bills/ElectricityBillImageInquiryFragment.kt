/*
 * Fetches an electricity bill image for a bill ID that the caller supplies, after the user enters
 * a mobile number and goes through the extended-inquiry OTP steps. The button click builds a JSON
 * pre-check value from the bill ID and the number and starts the inherited extended-inquiry flow.
 * That flow calls back into the post-check and get-result hooks here. The get-result step sends
 * the OTP code and unique ID and opens the image URL through the activity when the response
 * carries one. The bill-image analytics overrides forward to their inherited versions, and the SMS
 * OTP reader puts received codes into the OTP bottom sheet until it detaches.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.bills

import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBillsInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.whygoogle.helper.openUrl
import ir.elrira.whygoogle.helper.toJson
import ir.elrira.networking.callBillImageInquiryGetResult
import unnamed.BillExtendedInquiry
import unnamed.BillExtendedInquiryView
import unnamed.BillProductCatalog
import unnamed.ExtraView
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.OtpVerificationRequest
import unnamed.ProductModel

class ElectricityBillImageInquiryFragment : BaseBillsInputFragment(),
    BillExtendedInquiryView, AnalyticsEvents.BillImageEvents {

    /**
     * Set through setInquiryId. A null value is sent as 0L in the request.
     */
    var inquiryId: Long? = null
    override var shouldTriggerChooseEvent = false
    /**
     * Must be set through setBillId before the button is pressed. It goes into the pre-check JSON
     * and the extra text view, and it stays an empty string otherwise.
     */
    var billId = ""
    override val shouldInitSmsOtpReader: Boolean = true

    /**
     * The JVM name is changed because the var's generated setter setInquiryId has the same
     * signature and would clash in bytecode.
     */
    @JvmName("setInquiryIdOf")
    fun setInquiryId(inquiryId: Long?) {
        this.inquiryId = inquiryId
    }

    /**
     * The button enables once the mobile number reaches 10 characters. For example, 9 characters
     * keep it disabled.
     */
    override val inputsTextChanges: List<InputTextChanges>
        get() {
        return listOf(InputTextChanges(InputType.MobileNumber, afterTextChangedCallback = {
            handleInquiryBtnEnable(it.length >= 10)
        }))
    }

    /**
     * Builds the same request as the details inquiry but with the image request type. Only the
     * first value is read, and an empty list sends an empty string.
     */
    override fun onInquiryButtonClicked(values: List<String>) {
        startBillExtendedInquiryRequest(
            BillExtendedInquiry(
                inquiryId ?: 0L,
                "ElectricityBillImage",
                BillExtendedInquiry.ElectricityPreCheckValue(billId, values.firstOrNull() ?: "").toJson(),
                productEventNameAbbreviation = product.eventNameAbbreviation
            )
        )
    }

    override val activityForBillExtendedInquiry: BaseActivity<*>?
        get() {
        return mainActivity
    }

    /**
     * Called back after the pre-check. The helper takes the request first and the pre-check value
     * second.
     */
    override fun callBillExtendedInquiryRequestPostCheckApi(
        preCheckValue: String,
        requestPostCheck: BillExtendedInquiry
    ) {
        requestBillExtendedInquiryPostCheck(requestPostCheck, preCheckValue)
    }

    /**
     * Unlike the details inquiry, this step does not navigate. The result is opened as a URL, and
     * failures are only reported.
     */
    override fun callBillExtendedInquiryGetResultApi(otpCode: String, uniqueId: String) {

        ghabzinoApiServer1.callBillImageInquiryGetResult(OtpVerificationRequest(otpCode, uniqueId)) {
            // The download success event fires even when the output is null or has no URL, because
            // the report comes before the null checks.
            successCallback = { output ->
                if (otpCode.isNotEmpty())
                    reportOtpSuccessEvent(product.eventNameAbbreviation)

                reportBillPdfDownloadSuccessEvent(product.eventNameAbbreviation)

                output?.billImageUrl?.let {
                    // Opened with mainActivity and a null second argument. Nothing is opened if
                    // the URL is absent.
                    it.openUrl(mainActivity, null)
                }
            }
            // The PDF download fail event gets a null message and code. Only the OTP fail event,
            // sent when a code was entered, carries the failure details.
            failureCallback = { failure ->
                if (otpCode.isNotEmpty())
                    reportOtpFailEvent(
                        product.eventNameAbbreviation,
                        failure.failureMessage,
                        failure.failureCode
                    )

                reportBillPdfDownloadFailEvent(product.eventNameAbbreviation, null, null)
            }
        }
    }

    /**
     * Returns a new lambda on each access. It stops the SMS reader once the OTP sheet is detached.
     */
    override val onEnterOtpBottomSheetDetached: () -> Unit
        get() {
        return {
            stopSmsOtpReader()
        }
    }

    /**
     * Keeps the sheet for startOtpReader's callback. Codes that arrive before this runs are
     * dropped by the safe call.
     */
    override fun onBottomSheetShows(bottomSheet: EnterOTPBottomSheet) {
        otpBottomSheet = bottomSheet
    }

    override fun startOtpReader(regex: String) {
        // A received code is only filled into the OTP bottom sheet
        startSmsOtpReader(
            regex,
            onOtpReceived = { otp, _ -> otpBottomSheet?.setOtp(otp) }
        )
    }

    /**
     * Shows the bill ID as a text view.
     */
    override val extraView: ExtraView
        get() {
        return ExtraView(ExtraView.ExtraViewType.TextView, billId)
    }


    override val shouldInitInquiryHistory: Boolean
        get() {
        return false
    }

    /**
     * Looked up from the catalog on every access rather than cached, so each request and event
     * report reads it anew.
     */
    override val product: ProductModel
        get() {
        return BillProductCatalog.getProduct(
            "ELECTRICITY_BILL_IMAGE",
            mainActivity
        )
    }


    /**
     * Renamed on the JVM for the same setter clash as setInquiryIdOf.
     */
    @JvmName("setBillIdOf")
    fun setBillId(billId: String) {
        this.billId = billId
    }

    /**
     * This override and every analytics override below pass each argument unchanged to the
     * inherited implementation.
     */
    override fun reportDownloadImageEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, paymentCode: String) {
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
     * The cart icon and the help icon are both hidden on this screen.
     */
    override val cartIconVisibility: Boolean
        get() {
        return false
    }

    override val helpIconVisibility: Boolean
        get() {
        return false
    }

    /**
     * Forwards as well; its fourth argument is an analytics item ID, where the extended-inquiry
     * event above takes a quest value.
     */
    override fun reportGoBankBillImageEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, amount: Long?, paymentDeadline: String?, googleAnalyticItemId: Long?, paymentCode: String?) {
        super.reportGoBankBillImageEvent(productEventNameAbbreviation, amount, paymentDeadline, googleAnalyticItemId, paymentCode)
    }
}
