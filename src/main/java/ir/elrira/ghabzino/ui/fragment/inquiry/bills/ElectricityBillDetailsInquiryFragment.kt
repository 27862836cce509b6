/*
 * Runs an extended electricity bill inquiry for a bill ID that the caller supplies, plus a mobile
 * number that the user types. Clicking the inquiry button packs the bill ID and the number into a
 * JSON pre-check value and starts the inherited extended-inquiry flow. That flow calls back into
 * the post-check and get-result hooks here. The get-result step sends the OTP code and unique ID,
 * reports analytics, and opens the result details screen when the result is non-null. The SMS OTP
 * reader puts each received code into the OTP bottom sheet and stops when that sheet detaches.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.bills

import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBillsInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.ghabzino.ui.fragment.result.ElectricityBillResultDetailsFragment
import ir.elrira.whygoogle.helper.toJson
import ir.elrira.networking.callElectricityExtendedBillInquiryGetResult
import unnamed.BillExtendedInquiry
import unnamed.BillExtendedInquiryView
import unnamed.BillProductCatalog
import unnamed.ExtraView
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.OtpInput2
import unnamed.ProductModel

class ElectricityBillDetailsInquiryFragment : BaseBillsInputFragment(), BillExtendedInquiryView {

    /**
     * Set from outside through setInquiryId. While it is null the request sends 0L, and the
     * failure report falls back to the history item's ID.
     */
    var inquiryId: Long? = null
    private var mobileNumber: String? = null
    override var shouldTriggerChooseEvent = false
    /**
     * Must be set through setBillId before the button is pressed. It feeds the pre-check JSON, the
     * extra text view and the result fragment's input map, and it stays an empty string otherwise.
     */
    var billId = ""
    override val shouldInitSmsOtpReader: Boolean = true

    /**
     * The JVM name is changed because the public var already generates a setter named setInquiryId
     * with the same signature, and the two would clash in bytecode.
     */
    @JvmName("setInquiryIdOf")
    fun setInquiryId(inquiryId: Long?) {
        this.inquiryId = inquiryId
    }

    /**
     * Only the mobile number field is watched. For example, 9 characters keep the button disabled
     * and a 10th character enables it.
     */
    override val inputsTextChanges: List<InputTextChanges>
        get() {
        return listOf(InputTextChanges(InputType.MobileNumber, afterTextChangedCallback = {
            handleInquiryBtnEnable(it.length >= 10)
        }))
    }

    /**
     * Only the first value, the mobile number, is read. An empty list sends an empty string in its
     * place.
     */
    override fun onInquiryButtonClicked(values: List<String>) {
        startBillExtendedInquiryRequest(
            BillExtendedInquiry(
                inquiryId ?: 0L,
                "ElectricityExtendedBillInquiry",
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
     * Called back by the inherited flow after the pre-check. Note that the helper takes the
     * request first and the pre-check value second.
     */
    override fun callBillExtendedInquiryRequestPostCheckApi(
        preCheckValue: String,
        requestPostCheck: BillExtendedInquiry
    ) {
        requestBillExtendedInquiryPostCheck(requestPostCheck, preCheckValue)
    }

    /**
     * Final step of the flow. It sends the OTP code and the unique ID produced by the earlier
     * steps.
     */
    override fun callBillExtendedInquiryGetResultApi(otpCode: String, uniqueId: String) {

        // Built once so the success navigation and the failure report share the same bill data.
        val billDataMap = mapOf("BillID" to billId)

        ghabzinoApiServer1.callElectricityExtendedBillInquiryGetResult(OtpInput2(otpCode, uniqueId)) {
            successCallback = { output ->
                if (output != null) {
                    // With an empty code the OTP event is skipped and only the finalized event is
                    // reported.
                    if (otpCode.isNotEmpty())
                        reportOtpSuccessEvent(product.eventNameAbbreviation)
                    reportFinalizedSuccessEvent(product.eventNameAbbreviation, null, null, null, null, output.inquiry?.ID)

                    start(
                        ElectricityBillResultDetailsFragment().apply {
                            billResultOutput = output
                            productEventName = this@ElectricityBillDetailsInquiryFragment.product.eventName
                            inputValuesMap = billDataMap
                        }, null
                    )
                }
            }
            // Failures are only reported; no navigation happens here, so the screen stays where it
            // is.
            failureCallback = { failure ->
                if (otpCode.isNotEmpty())
                    reportOtpFailEvent(
                        product.eventNameAbbreviation,
                        failure.failureMessage,
                        failure.failureCode
                    )
                reportFinalizedFailEvent(
                    product.eventNameAbbreviation,
                    failure.failureMessage,
                    failure.failureCode,
                    null,
                    billDataMap,
                    inquiryId ?: inquiryHistoryItem?.ID
                )
            }
        }
    }

    /**
     * Returns a new lambda on each access. It stops the SMS reader so it does not keep listening
     * once the OTP sheet is gone.
     */
    override val onEnterOtpBottomSheetDetached: () -> Unit
        get() {
        return {
            stopSmsOtpReader()
        }
    }

    /**
     * Keeps the sheet so that startOtpReader's callback can fill it. Until this runs, received
     * codes are dropped by the safe call.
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

    override val extraView: ExtraView
        get() {
        return ExtraView(ExtraView.ExtraViewType.TextView, billId)
    }

    /**
     * When an automatic button click is requested, returns the stored mobile number as the only
     * value, or an empty list if it is null. Otherwise returns null.
     */
    override val inputValues: List<String>?
        get() {
        if (shouldPerformInquiryButtonClick)
            return listOfNotNull(mobileNumber)
        else return null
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
        return BillProductCatalog.getProduct("ELECTRICITY_DETAILS", mainActivity)
    }

    /**
     * Forwards every argument unchanged to the inherited implementation.
     */
    override fun reportGoBankBillExtendedInquiryEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, amount: Long?, paymentDeadline: String?, quest: Long?, paymentCode: String?, billsPaymentIdentifiers: Array<String>?, serviceType: Int?) {
        super.reportGoBankBillExtendedInquiryEvent(productEventNameAbbreviation, amount, paymentDeadline, quest, paymentCode, billsPaymentIdentifiers, serviceType)
    }


    /**
     * Renamed on the JVM for the same setter clash as setInquiryIdOf.
     */
    @JvmName("setBillIdOf")
    fun setBillId(billId: String) {
        this.billId = billId
    }
}
