/*
 * Runs a third-party insurance inquiry that is confirmed with an OTP code. The two input callbacks
 * keep a filled flag per field and enable the inquiry button only when both hold. A click packs
 * the national ID and policy value into a PlateNumber, serialises it into a BillExtendedInquiry
 * and passes it to BillExtendedInquiryHelper. The fragment implements the BillExtendedInquiryView
 * callbacks for the post-check call and for the OTP get-result call. The SMS reader fills the code
 * into the bottom sheet stored by onBottomSheetShows and stops when that sheet detaches; a success
 * reports events and opens the result page, while a failure is only reported.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.ghabzino.ui.fragment.result.ThirdPartyInsuranceResultFragment
import ir.elrira.networking.callThirdPartyInsuranceInquiryGetResult
import unnamed.BillExtendedInquiry
import unnamed.BillExtendedInquiryHelper
import unnamed.BillExtendedInquiryView
import unnamed.ApiFailure as Failure
import unnamed.InputTextChanges
import unnamed.InputViewType
import unnamed.InquiryOutput2 as InquiryOutput
import unnamed.OtpInput2
import unnamed.PlateNumber
import unnamed.Product
import unnamed.BillProductCatalog as ProductStatusProvider
import unnamed.toJson

class ThirdPartyInsuranceInquiryFragment : BaseInputFragment(), BillExtendedInquiryView {

    /**
     * Written only by onNationalIdTextChanged; both flags start false, so the button stays
     * disabled until each field has been edited.
     */
    private var isNationalIDFilled = false

    private var isUniqueInsuranceFilled = false

    /**
     * The getter builds a new list on every access; each callback recomputes its own flag and
     * re-evaluates the button.
     */
    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
            InputTextChanges(inputViewType = InputViewType.UniqueInsurancePolicy,
                afterTextChangedCallback = { onUniqueInsuranceTextChanged(it) }),
            InputTextChanges(inputViewType = InputViewType.NationalID,
                afterTextChangedCallback = { onNationalIdTextChanged(it) })
        )


    /**
     * Kept so that startOtpReader can push a code read from SMS into this sheet.
     */
    override fun onBottomSheetShows(bottomSheet: EnterOTPBottomSheet) {
        otpBottomSheet = bottomSheet
    }

    override val product: Product
        get() {
            // Looked up by key on every access, so each use of product in this fragment queries
            // the catalog again.
            return ProductStatusProvider.getProduct("ThirdPartyInsurance", mainActivity)
        }

    override fun onInquiryButtonClicked(values: List<String>) {
        // Start report
        reportStartEvent(product.eventNameAbbreviation, null, null, inquiryHistoryItem?.ID)

        // Request
        val thirdPartyInsuranceInput = PlateNumber()
        // Values are read by position: index 0 is the national ID and index 1 is the policy value;
        // a missing entry becomes an empty string rather than failing.
        thirdPartyInsuranceInput.nationalID = values.firstOrNull() ?: ""
        thirdPartyInsuranceInput.uniqueInsurancePolicy = values.getOrNull(1) ?: ""
        // inquiryId is null when the fragment was not opened from a history item.
        val billExtendedInquiry = BillExtendedInquiry(
            value = thirdPartyInsuranceInput.toFullServerModel().toJson(),
            inquiryId = inquiryHistoryItem?.ID,
            type = "ThirdPartyInsuranceInquiry",
            productEventNameAbbreviation = product.eventNameAbbreviation
        )
        startBillExtendedInquiryRequest(billExtendedInquiry)
    }

    override val activityForBillExtendedInquiry: BaseActivity<*>?
        get() = mainActivity

    override fun startBillExtendedInquiryRequest(billExtendedInquiry: BillExtendedInquiry) {
        // The fragment passes itself as the view, so the request comes back through the callback
        // overrides below.
        BillExtendedInquiryHelper.startRequest(this, billExtendedInquiry)
    }

    override fun callBillExtendedInquiryRequestPostCheckApi(
        responseUniqueId: String,
        billExtendedInquiry: BillExtendedInquiry
    ) {
        // Forwards the unique id from the first response together with the original inquiry for
        // the post-check step.
        requestBillExtendedInquiryPostCheck(billExtendedInquiry, responseUniqueId)
    }

    override fun callBillExtendedInquiryGetResultApi(otpCode: String, uniqueId: String) {
        val input = OtpInput2(
            otpCode = otpCode,
            uniqueID = uniqueId
        )
        // The OTP code is passed on to both handlers so that an empty code skips the OTP-specific
        // events.
        ghabzinoApiServer1.callThirdPartyInsuranceInquiryGetResult(input) {
            onSuccess = { inquiryOutput ->
                onOtpInquirySuccess(otpCode, inquiryOutput)
            }
            onFailure = { failure ->
                onOtpInquiryFailure(otpCode, failure)
            }
        }
    }

    override fun reportGoBankBillExtendedInquiryEvent(
        eventNameAbbreviation: ProductEventNameAbbreviation,
        billExtendedInquiryId: Long?,
        billNumber: String?,
        billId: Long?,
        billItem: String?,
        resultMessages: Array<String>?,
        chosenPaymentMethod: Int?
    ) {
        // Passes every argument unchanged to the base implementation.
        super.reportGoBankBillExtendedInquiryEvent(
            eventNameAbbreviation,
            billExtendedInquiryId,
            billNumber,
            billId,
            billItem,
            resultMessages,
            chosenPaymentMethod
        )
    }

    override val onEnterOtpBottomSheetDetached: () -> Unit
        get() = {
            stopSmsOtpReader()
        }

    override val shouldInitSmsOtpReader = true

    override fun startOtpReader(regex: String) {
        // Fills the received code into the open OTP bottom sheet
        startSmsOtpReader(regex, onOtpReceived = { otp, _ ->
            otpBottomSheet?.setOtp(otp)
        })
    }

    private fun onUniqueInsuranceTextChanged(s: String) {
        // Any value of at least 8 characters counts as filled; for example, 7 characters keep the
        // button disabled whatever the national ID holds.
        isUniqueInsuranceFilled = s.length >= 8
        handleInquiryBtnEnable(isUniqueInsuranceFilled && isNationalIDFilled)
    }

    private fun onNationalIdTextChanged(s: String) {
        // Requires exactly 10 characters, so both 9 and 11 characters give false.
        isNationalIDFilled = s.length == 10
        handleInquiryBtnEnable(isUniqueInsuranceFilled && isNationalIDFilled)

    }

    private fun onOtpInquirySuccess(otpCode: String, inquiryOutput: InquiryOutput?) {
        // Report
        inquiryOutput?.let {
            if (otpCode.isNotEmpty()) reportOtpSuccessEvent(product.eventNameAbbreviation)
            // The finalized event takes its inquiry id from the response, not from
            // inquiryHistoryItem.
            reportFinalizedSuccessEvent(
                product.eventNameAbbreviation,
                null, null, null, null,
                inquiryId = inquiryOutput.inquiry.ID
            )

            // Open result page
            val fragment = ThirdPartyInsuranceResultFragment()
            fragment.thirdPartyInsuranceResult = inquiryOutput
            fragment.source = "inquiry"
            fragment.productEventName = product.eventName
            fragment.eventReferer = "inquiry"
            // The result page receives the whole response, and both source and referer are set to
            // "inquiry".
            start(fragment, null)
        }
    }

    /**
     * Failures do not navigate; the finalized fail event uses the history item id, which may be
     * null.
     */
    private fun onOtpInquiryFailure(otpCode: String, failure: Failure) {
        // Report
        if (otpCode.isNotEmpty()) reportOtpFailEvent(
            product.eventNameAbbreviation,
            failure.failureMessage,
            failure.failureCode
        )

        reportFinalizedFailEvent(
            product.eventNameAbbreviation,
            failure.failureMessage,
            failure.failureCode,
            null,
            null,
            inquiryHistoryItem?.ID
        )
    }
}
