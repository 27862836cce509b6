/*
 * Shows a passport-status result and lets the user rerun the passport image inquiry from it.
 * passportStatusResult must be set before onCreate runs. onCreate then fills the result list with
 * two entries built from its detail. A tap on an entry builds a CarPlateNumber from the saved
 * inquiry and hands it to continueProcedure, and from there the InquiryActivityHost flow takes
 * over. Most hooks here pass straight to the interface's own bodies, while callProductInquiry
 * sends the mobile number, national ID and birth date to the passport image service and opens the
 * returned image URL; totalPaymentAmount and customProduct are null, so no amount or custom
 * product is supplied to that flow.
 */
package ir.elrira.ghabzino.ui.fragment.result

import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseResultMultiViewFragment
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.NumberPickerBottomSheet
import ir.elrira.networking.callNajiServicePassportImageInquiry
import unnamed.BillProductCatalog
import unnamed.CarPlateNumber
import unnamed.CreditCheckOutput2
import unnamed.FailureOutput
import unnamed.FlowStep
import unnamed.InquiresHistoryV2Output2
import unnamed.InquiryActivityHost
import unnamed.Inquiry
import unnamed.InquiryResult2
import unnamed.InquiryResultHandler
import unnamed.MobileNationalBirthInput
import unnamed.PassportAdapter
import unnamed.ProductModel
import unnamed.ResultItem
import unnamed.initLayoutManager
import unnamed.openUrl
import unnamed.toJson

class NajaPassportStatusResultFragment : BaseResultMultiViewFragment(), InquiryActivityHost {
    /**
     * The result this screen shows and the source of inquiryHistory; onCreate reads it once, so it
     * has to be assigned before then, and if it is still null no adapter is set on the list.
     */
    var passportStatusResult: InquiryResult2? = null

    override fun startOtpReader(enterOTPBottomSheet: EnterOTPBottomSheet?) {}
    override fun onOtpBottomSheetDetached() {}

    /**
     * Each override that calls super<InquiryActivityHost> names the interface explicitly so the
     * interface's default body is the one that runs; the fragment adds nothing of its own in
     * these.
     */
    override fun onWalletBalanceIsInsufficient(
        inquiry: CarPlateNumber?,
        willContinue: Boolean,
        customInquiry: CreditCheckOutput2?
    ) = super<InquiryActivityHost>.onWalletBalanceIsInsufficient(
        inquiry,
        willContinue,
        customInquiry
    )

    override fun onProductInquiryIsFree(
        inquiry: CarPlateNumber?,
        willContinue: Boolean,
        customInquiry: CreditCheckOutput2?
    ) = super<InquiryActivityHost>.onProductInquiryIsFree(
        inquiry,
        willContinue,
        customInquiry
    )

    override fun onTermsAndConditionsConfirmed(
        inquiry: CarPlateNumber?,
        willContinue: Boolean,
        customInquiry: CreditCheckOutput2?
    ) = super<InquiryActivityHost>.onTermsAndConditionsConfirmed(
        inquiry,
        willContinue,
        customInquiry
    )

    /**
     * The pre-check and the recent-inquiry check below reach the interface unchanged, so their
     * callbacks are invoked by the interface's bodies, not by this fragment.
     */
    override fun callInquiryProductsPreCheck(
        inquiryID: Long?,
        onFailureCallBack: ((FailureOutput) -> Unit)?,
        onSuccessCallBack: (CreditCheckOutput2) -> Unit
    ) = super<InquiryActivityHost>.callInquiryProductsPreCheck(
        inquiryID,
        onFailureCallBack,
        onSuccessCallBack
    )

    override fun callCheckRecentlyInquiryStatus(
        input: CarPlateNumber?,
        onSuccessCallBack: (InquiresHistoryV2Output2?) -> Unit
    ) = super<InquiryActivityHost>.callCheckRecentlyInquiryStatus(
        input,
        onSuccessCallBack
    )

    /**
     * Runs the passport image inquiry for the given input. A null input or null fields become
     * empty strings, so input = null sends InputData("", "", "") as serialized by toJson.
     * inquiryId is not sent to the service. The request is configured by the trailing block, where
     * success opens the image and failures go back through failureCallBack.
     */
    override fun callProductInquiry(
        input: CarPlateNumber?,
        inquiryId: Long,
        failureCallBack: (FailureOutput) -> Unit
    ) = ghabzinoApiServer1.callNajiServicePassportImageInquiry(
        MobileNationalBirthInput(
            MobileNationalBirthInput.InputData(
                input?.mobileNumber ?: "",
                input?.nationalID ?: "",
                input?.birthDate ?: ""
            ).toJson()
        )
    ) {
        // Default failure handling is switched off so that failures reach the failureCallback set
        // below, which forwards them to the caller's failureCallBack.
        useDefaultFailureHandler = false
        // Opens the passport image once the inquiry returns it
        successCallback = { output ->
            output?.detail?.ePass?.imageUrl?.let { imageUrl ->
                imageUrl.openUrl(mainActivity, null)
            }
        }
        // Hands the failure unchanged to the failureCallBack passed into callProductInquiry.
        failureCallback = { failure ->
            failureCallBack(failure)
        }
    }

    override fun callProductInquiryOnWalletCharged(
        inquiry: CarPlateNumber?,
        willContinue: Boolean,
        customInquiry: CreditCheckOutput2?
    ) = super<InquiryActivityHost>.callProductInquiryOnWalletCharged(inquiry, willContinue, customInquiry)

    /**
     * Builds the failure handler for one inquiry step. InquiryResultHandler receives this fragment
     * as host plus the ids, input and continue flag, and is returned as a (FailureOutput?) ->
     * Unit, so callers invoke it directly with the failure. Its constructor takes customProductId
     * last, after willContinue, unlike the parameter order here.
     */
    override fun returnFailure(
        inquiryId: Long,
        stepId: Long,
        customProductId: Long,
        input: CarPlateNumber?,
        willContinue: Boolean
    ): (FailureOutput?) -> Unit = InquiryResultHandler(
        this,
        inquiryId,
        stepId,
        input,
        willContinue,
        customProductId
    )

    override fun chargeWallet(
        inquiry: CarPlateNumber?,
        inquiryId: Long,
        shouldAddToCart: Boolean,
        onSuccessNajiServiceCallBack: (() -> Unit)?
    ) = super<InquiryActivityHost>.chargeWallet(
        inquiry,
        inquiryId,
        shouldAddToCart,
        onSuccessNajiServiceCallBack
    )

    override fun getInquiryValueForCheckRecentlyInquiryStatus(inquiry: CarPlateNumber?): String =
        super<InquiryActivityHost>.getInquiryValueForCheckRecentlyInquiryStatus(
            inquiry
        )

    /**
     * The click callback in onCreate calls this with only the input, so the other two arguments
     * take the defaults the interface declares.
     */
    override fun continueProcedure(
        inquiry: CarPlateNumber?,
        requiredTaxAnalyticsLog: Boolean,
        isFromResultSameInquiry: Boolean
    ) = super<InquiryActivityHost>.continueProcedure(
        inquiry,
        requiredTaxAnalyticsLog,
        isFromResultSameInquiry
    )

    override fun checkEndUserNajiServiceCredential(
        inquiry: CarPlateNumber?,
        customInquiryType: String?,
        onSuccessNajiServiceCallBack: (() -> Unit)?,
        onFailureCallBack: (FailureOutput) -> Unit
    ) = super<InquiryActivityHost>.checkEndUserNajiServiceCredential(
        inquiry,
        customInquiryType,
        onSuccessNajiServiceCallBack,
        onFailureCallBack
    )

    override fun onConfirmAndContinueBtnClicked() {}
    /**
     * The report overrides from here on forward their analytics arguments unchanged to the
     * interface's implementations.
     */
    override fun reportAcceptPaymentRulesEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        message: String?
    ) = super<InquiryActivityHost>.reportAcceptPaymentRulesEvent(productEventNameAbbreviation, message)

    override fun reportConfirmInquiryTypeEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        message: String
    ) = super<InquiryActivityHost>.reportConfirmInquiryTypeEvent(productEventNameAbbreviation, message)

    override fun reportFinalizedEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        extra: Long?,
        map: Map<String, Any?>?,
        errorCode: Int?,
        items: Array<String>?,
        statusCode: Long?
    ) = super<InquiryActivityHost>.reportFinalizedEvent(
        productEventNameAbbreviation,
        extra,
        map,
        errorCode,
        items,
        statusCode
    )

    override fun reportFinalizedFailEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        message: String,
        errorCode: String,
        items: Array<String>?,
        map: Map<String, Any?>?,
        errorNumber: Long?
    ) = super<InquiryActivityHost>.reportFinalizedFailEvent(
        productEventNameAbbreviation,
        message,
        errorCode,
        items,
        map,
        errorNumber
    )

    override fun reportFinalizedSuccessEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        extra: Long?,
        map: Map<String, Any?>?,
        errorCode: Int?,
        items: Array<String>?,
        statusCode: Long?
    ) = super<InquiryActivityHost>.reportFinalizedSuccessEvent(
        productEventNameAbbreviation,
        extra,
        map,
        errorCode,
        items,
        statusCode
    )

    override fun reportGoBankEvent(
        inquiryId: Long,
        productId: Long,
        message: String?,
        itemCode: String?,
        price: String?,
        errorCode: Int?,
        items: Array<String>?
    ) = super<InquiryActivityHost>.reportGoBankEvent(
        inquiryId,
        productId,
        message,
        itemCode,
        price,
        errorCode,
        items
    )

    override fun reportInquiryFailEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        map: Map<String, Any?>?,
        message: String?,
        errorCode: String?
    ) = super<InquiryActivityHost>.reportInquiryFailEvent(
        productEventNameAbbreviation,
        map,
        message,
        errorCode
    )

    override fun reportInquirySuccessEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        extra: Long?,
        errorCode: Int?,
        map: Map<String, Any?>?,
        message: String?
    ) = super<InquiryActivityHost>.reportInquirySuccessEvent(
        productEventNameAbbreviation,
        extra,
        errorCode,
        map,
        message
    )

    override fun reportOtpAuthorizationFailEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        flowStep: FlowStep,
        map: Map<String, Any?>?,
        message: String,
        errorCode: String
    ) {
        super<InquiryActivityHost>.reportOtpAuthorizationFailEvent(
            productEventNameAbbreviation,
            flowStep,
            map,
            message,
            errorCode
        )
    }

    override fun reportOtpAuthorizationSuccessEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        flowStep: FlowStep,
        map: Map<String, Any?>?
    ) {
        super<InquiryActivityHost>.reportOtpAuthorizationSuccessEvent(
            productEventNameAbbreviation,
            flowStep,
            map
        )
    }

    override fun reportOtpRequiredEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        map: Map<String, Any?>?
    ) = super<InquiryActivityHost>.reportOtpRequiredEvent(productEventNameAbbreviation, map)

    override fun reportStartFailEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        map: Map<String, Any?>?,
        message: String,
        errorCode: String,
        statusCode: Long?
    ) = super<InquiryActivityHost>.reportStartFailEvent(
        productEventNameAbbreviation,
        map,
        message,
        errorCode,
        statusCode
    )

    override fun reportStartSuccessEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        map: Map<String, Any?>?,
        statusCode: Long?
    ) = super<InquiryActivityHost>.reportStartSuccessEvent(
        productEventNameAbbreviation,
        map,
        statusCode
    )

    override fun reportStepTwoFailEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        map: Map<String, Any?>?,
        message: String,
        errorCode: String
    ) = super<InquiryActivityHost>.reportStepTwoFailEvent(
        productEventNameAbbreviation,
        map,
        message,
        errorCode
    )

    override fun reportStepTwoSuccessEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        map: Map<String, Any?>?,
        errorCode: Long?,
        errorText: String?
    ) = super<InquiryActivityHost>.reportStepTwoSuccessEvent(
        productEventNameAbbreviation,
        map,
        errorCode,
        errorText
    )

    /**
     * super.onCreate runs first, so the base class's setup is done before the result list is
     * configured.
     */
    override fun onCreate() {
        super.onCreate()
        passportStatusResult?.let { passportResult ->
            mainContentViewBinding.resultsRv.apply {
                initLayoutManager()
                // The adapter gets two fixed entries, from detail.ePass and detail.ziarati in that
                // order, and a click callback that starts a new inquiry from the saved inquiry's
                // data.
                adapter = PassportAdapter(
                    mainActivity,
                    {
                        // A saved inquiry with an empty birth date needs the user to pick one first
                        if (inquiryHistory?.birthdate?.isEmpty() == true) {
                            // The picker is built with fixed bounds, a default value, a title and
                            // a prompt. Only the picked value replaces the birth date, while the
                            // national ID and mobile number still come from inquiryHistory, empty
                            // when missing.
                            NumberPickerBottomSheet(
                                mainActivity,
                                1300,
                                1403,
                                1370,
                                "انتخاب تاریخ",
                                "تاریخ تولد خود را انتخاب کنید."
                            ) { birthdate ->
                                val input = CarPlateNumber()
                                input.birthDate = birthdate
                                input.nationalID = inquiryHistory?.nationalId ?: ""
                                input.mobileNumber = inquiryHistory?.mobileNumber ?: ""
                                continueProcedure(input)
                            }.show()
                        } else {
                            // The saved birth date is reused, so the new inquiry carries the same
                            // mobile number, national ID and birth date as the saved one.
                            val input = CarPlateNumber()
                            input.birthDate = inquiryHistory?.birthdate ?: ""
                            input.nationalID = inquiryHistory?.nationalId ?: ""
                            input.mobileNumber = inquiryHistory?.mobileNumber ?: ""
                            continueProcedure(input)
                        }
                    },
                    listOf(
                        ResultItem("گذرنامه عادی", passportResult.detail.ePass),
                        ResultItem("گذرنامه زیارتی", passportResult.detail.ziarati)
                    )
                )
            }
        }
    }

    /**
     * A getter, so the click callback in onCreate reads the inquiry at click time from whatever
     * passportStatusResult holds then.
     */
    override val inquiryHistory: Inquiry?
        get() = passportStatusResult?.inquiry

    override val totalPaymentAmount: Long?
        get() = null

    override val customInquiryType: String?
        get() = null

    override val customProduct: ProductModel?
        get() = null

    override val paymentDetailsVisibility: Boolean
        get() = false

    /**
     * Looked up in BillProductCatalog on every read, with no caching, by the key of the passport
     * image inquiry that callProductInquiry runs.
     */
    override val productForNajiCommonLogic: ProductModel
        get() = BillProductCatalog.getProduct(
            "NajiServicePassportImageInquiry",
            mainActivity
        )

    override val activityForNajiCommonLogic: BaseActivity<*>
        get() = mainActivity

    /**
     * A stored null, so this fragment passes no items with its go-to-bank events.
     */
    override val itemsForGoBankEvent: Array<String>? = null
}
