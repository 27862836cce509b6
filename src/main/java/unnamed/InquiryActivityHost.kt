/*
 * Declares the contract a screen implements to run a paid product inquiry, with default methods
 * that forward into InquiryUtils. The flow starts at continueProcedure, which pre-checks the
 * price: a total of zero or less goes to onProductInquiryIsFree, anything higher to
 * onWalletBalanceIsInsufficient, which opens the terms sheet. Confirming the terms leads to
 * onTermsAndConditionsConfirmed, which charges the wallet when credit is short or else calls the
 * implementer's callProductInquiry. Implementers supply the activity, product and optional
 * overrides that every step reads.
 */
package unnamed

import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet

/**
 * Contract for screens that run the product inquiry flow: recent-status checks, pre-checks, wallet
 * charging, OTP entry, terms confirmation and analytics events.
 */
interface InquiryActivityHost : AnalyticsEvents.InquiryEvents {
    /**
     * The callback gets null when the silent check fails, so null means no recent inquiry to show.
     */
    fun callCheckRecentlyInquiryStatus(input: CarPlateNumber?, onSuccessCallBack: (InquiresHistoryV2Output2?) -> Unit) =
        InquiryUtils.checkRecentlyInquiryStatus(this, input, OneArgFunction { onSuccessCallBack(it as InquiresHistoryV2Output2?) })

    /**
     * inquiryID is sent as the pre-check's Amount field. The success callback runs only for a
     * non-null answer.
     */
    fun callInquiryProductsPreCheck(inquiryID: Long? = null, onFailureCallBack: ((ApiFailure) -> Unit)? = null, onSuccessCallBack: (CreditCheckOutput2) -> Unit) =
        InquiryUtils.callInquiryWithAmount(this, inquiryID, onFailureCallBack?.let { f -> OneArgFunction { f(it as ApiFailure) } }, OneArgFunction { onSuccessCallBack(it as CreditCheckOutput2) })

    /**
     * Implemented by the screen; fee is the pre-check's totalAmount.
     */
    fun callProductInquiry(input: CarPlateNumber?, fee: Long, failureCB: (ApiFailure) -> Unit)

    /**
     * Same parameter shape as onProductInquiryIsFree, onTermsAndConditionsConfirmed and
     * onWalletBalanceIsInsufficient: plate, a flag and the credit-check output.
     */
    fun callProductInquiryOnWalletCharged(inquiry: CarPlateNumber?, willContinue: Boolean, customInquiry: CreditCheckOutput2?) =
        InquiryUtils.resumeInquiryChecked(inquiry, customInquiry!!, this, willContinue)

    /**
     * In this flow inquiryId carries the needed credit amount, which is handed to the
     * charge-wallet fragment.
     */
    fun chargeWallet(inquiry: CarPlateNumber?, inquiryId: Long, shouldAddToCart: Boolean, onSuccessNajiServiceCallBack: (() -> Unit)? = null) =
        InquiryUtils.openChargeWalletFragment(this, inquiry, inquiryId)

    /**
     * inquiry must be non-null. A null customInquiryType falls back to the resolved inquiry type.
     */
    fun checkEndUserNajiServiceCredential(inquiry: CarPlateNumber?, customInquiryType: String?, onSuccessNajiServiceCallBack: (() -> Unit)?, onFailureCallBack: (ApiFailure) -> Unit) =
        InquiryUtils.checkNajiCredential(this, inquiry!!, customInquiryType ?: InquiryUtils.getInquiryTypeName(this), onSuccessNajiServiceCallBack?.let { f -> Thunk { f() } }, OneArgFunction { onFailureCallBack(it as ApiFailure) })

    fun continueProcedure(inquiry: CarPlateNumber?, requiredTaxAnalyticsLog: Boolean = true, isFromResultSameInquiry: Boolean = true) =
        InquiryUtils.startInquiryWithPreCheck(inquiry, this, requiredTaxAnalyticsLog, isFromResultSameInquiry)

    /**
     * Supplies the API servers and hosts every sheet and fragment the flow opens.
     */
    val activityForNajiCommonLogic: BaseActivity<*>

    /**
     * When non-null, this overrides the product's inquiry type in every request.
     */
    val customInquiryType: String?

    val customProduct: ProductModel?

    fun getInquiryValueForCheckRecentlyInquiryStatus(inquiry: CarPlateNumber?): String = InquiryUtils.getInquiryIdentifier(this, inquiry)

    /**
     * Passed as the items of the wallet events.
     */
    val itemsForGoBankEvent: Array<String>?

    val productForNajiCommonLogic: ProductModel

    /**
     * Called when the OTP sheet detaches.
     */
    fun onOtpBottomSheetDetached()

    /**
     * customInquiry must be non-null.
     */
    fun onProductInquiryIsFree(inquiry: CarPlateNumber?, willContinue: Boolean, customInquiry: CreditCheckOutput2?) =
        InquiryUtils.resumeInquiry(inquiry, customInquiry!!, this, willContinue)

    fun onTermsAndConditionsConfirmed(inquiry: CarPlateNumber?, willContinue: Boolean, customInquiry: CreditCheckOutput2?) =
        InquiryUtils.proceedOrChargeWallet(inquiry, customInquiry!!, this, willContinue)

    fun onWalletBalanceIsInsufficient(inquiry: CarPlateNumber?, willContinue: Boolean, customInquiry: CreditCheckOutput2?) =
        InquiryUtils.showTermsAndConditions(inquiry, customInquiry!!, this, willContinue)

    /**
     * Analytics hook for bank-payment events. The two longs and the optional Integer are passed
     * through unchanged, and strArr may carry the event items.
     */
    fun reportGoBankEvent(amount: Long, commission: Long, referer: String?, customAbbreviation: String?, gatewayType: String?, quantity: Int?, items: Array<String>? = null) {
        // Without a custom abbreviation the product's own is reported.
        if (customAbbreviation == null) reportGoBankEvent((customProduct ?: productForNajiCommonLogic).eventNameAbbreviation, amount, commission, gatewayType, referer, quantity, items)
        else reportGoBankEvent(customAbbreviation, amount, quantity, items, null, commission, referer, gatewayType)
    }

    /**
     * The flow passes totalAmount as inquiryId, feeAmount as stepId and neededCreditAmount as
     * customProductId.
     */
    fun returnFailure(inquiryId: Long, stepId: Long, customProductId: Long, input: CarPlateNumber?, willContinue: Boolean): (ApiFailure) -> Unit =
        InquiryResultHandler(this, inquiryId, stepId, input, willContinue, customProductId)

    /**
     * Called right after the OTP sheet shows; any exception it throws is caught and printed.
     */
    fun startOtpReader(enterOTPBottomSheet: EnterOTPBottomSheet?)
}
