/*
 * Runs the plate-based inquiry products from the user's first tap to the result screen. The open*
 * and request* entry points run an end-user credential check, a price pre-check, or both.
 * checkPreCheckAndPay then either starts a wallet payment flow or goes on at once, and
 * dispatchProductInquiry maps a product key to the inquire* function that sends the request.
 * Results go to success handler objects or, for traffic fines and vehicle authenticity, to inline
 * lambdas that post an analytics event and open a result fragment. Failures go through the
 * callback built by createInquiryFailureHandler, passed on as is or wrapped. Nothing is stored
 * between calls; the activity, the CarPlateInquiry and the product strings are handed down each
 * call chain.
 */
@file:JvmName("NajiCommonLogicKt")

package ir.elrira.ghabzino.naji

import android.os.Build
import ba.d_2
import com.google.gson.reflect.TypeToken
import ac.AnalyticsEvent
import ac.AnalyticsNames
import ir.elrira.ghabzino.helper.AnalyticsHelper
import ir.elrira.ghabzino.helper.checkInquiryProducts
import ir.elrira.ghabzino.helper.checkRecentlyInquiryStatus
import ir.elrira.ghabzino.helper.startBillPayment
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.TermsAndConditionsBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.TrafficFineGetImageTermsAndConditionsBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.TrafficFineGetImageWalletPaymentConfirmationBottomSheet
import ir.elrira.ghabzino.ui.fragment.inAppPayment.BaseInAppPaymentFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarAnnualTollInquiryFileFillingSendImageFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.TrafficFinesDetailsInquiryFragment
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.ghabzino.ui.fragment.result.TrafficFinesResultDetailsFragment
import ir.elrira.ghabzino.ui.fragment.result.TrafficFinesResultSummaryFragment
import ir.elrira.ghabzino.ui.fragment.result.VehicleAuthenticityResultFragment
import ir.elrira.networking.callCarAnnualTollGetSettlementCertificate
import ir.elrira.networking.callCarTaxInquiryV2
import ir.elrira.networking.callCheckEndUserNajiServiceCredential
import ir.elrira.networking.callFreewayTollBillInquiryDetailed
import ir.elrira.networking.callMotorTaxInquiryV2
import ir.elrira.networking.callNajiServiceCarIdentificationDocumentsStatusInquiry
import ir.elrira.networking.callNajiServiceDrivingLicenseNegativePointInquiry
import ir.elrira.networking.callNajiServiceDrivingLicenseStatusInquiry
import ir.elrira.networking.callNajiServicePassportStatusInquiry
import ir.elrira.networking.callNajiServicePlateNumberHistoryInquiry
import ir.elrira.networking.callNajiServicePlateNumbersInquiry
import ir.elrira.networking.callNajiServiceVehicleAuthenticityInquiry
import ir.elrira.networking.callTechnicalExaminationCertificateInquiry
import ir.elrira.networking.callThirdPartyInsuranceInquiry
import ir.elrira.networking.callTrafficFinesInquiryGetImage
import ir.elrira.networking.callVehicleTaxBillGetSettlementCertificate
import nd.CarPlateInquiry
import nd.FormattedAmount
import nd.VehicleType
import oe.AnalyticsLogger
import oe.toJsonString
import pe.FragmentNavigator
import md.Product
import td.LoadingHelper
import vb.ApiRequestBuilder
import vb.AyanCallStatus
import wb.ApiError
import uc.EndUserCredentialRequest
import uc.PaymentInput
import uc.TrafficFinesResult
import uc.TrafficFinesDetailsRequest
import uc.TrafficFinesByPlateRequest
import uc.TrafficFinesSummary
import uc.TrafficFineImageRequest
import pc.VehicleAuthenticityRequest
import pc.VehicleAuthenticityResponse
import pc.TechnicalExaminationRequest
import pc.ThirdPartyInsuranceRequest
import pc.DrivingLicenseNegativePointRequest
import pc.DrivingLicenseStatusRequest
import pc.PlateNumberHistoryRequest
import pc.PlateNumbersRequest
import pc.CarIdentificationDocumentsStatusRequest
import pc.FreewayTollBillRequest
import rc.VehicleTaxBillRequest
import rc.CarTaxRequest
import rc.MotorTaxRequest
import oc.PassportStatusRequest
import qc.CarAnnualTollSettlementRequest

/**
 * Requests the car annual toll settlement certificate for the bill carried by the plate object.
 * Unlike most inquiries here, failureCB is not passed on as is. It is wrapped in
 * ConfigFailureHandler together with the event name and amount. The success side goes to
 * ConfigSuccessDownloadHandler, with the activity as context.
 */
internal fun inquireCarAnnualTollSettlementCertificate(ayanActivity: BaseActivity, getCarPlateInquiry: CarPlateInquiry?, failureCB: (ApiError) -> Unit, eventToReport: String, amount: Long) {
    // A null plate or a null billUniqueID does not stop the call; the request is then sent with an
    // empty string as the bill id.
    ayanActivity.inquiryApi().callCarAnnualTollGetSettlementCertificate(CarAnnualTollSettlementRequest(getCarPlateInquiry?.billUniqueID ?: "")) {
        allowRetry = false
        onSuccess = ConfigSuccessDownloadHandler(
            eventToReport = eventToReport,
            amount = amount,
            naContext = ayanActivity
        )
        onFailure = ConfigFailureHandler(
            failureCB = failureCB,
            eventToReport = eventToReport,
            amount = amount
        )
    }
}

/**
 * Sends the driving-licence negative point inquiry. The result of toFullServerModel() is passed
 * through d_2().v(...) and wrapped in the request. There is no null check, so for a null plate the
 * null model is handed on as is. Success goes to DrivingLicenseNegativePointSuccessHandler, and
 * failure goes to failureCB unchanged.
 */
internal fun inquireDrivingLicenseNegativePoint(ayanActivity: BaseActivity, getCarPlateInquiry: CarPlateInquiry?, failureCB: (ApiError) -> Unit, eventToReport: String, amount: Long) {
    ayanActivity.inquiryApi().callNajiServiceDrivingLicenseNegativePointInquiry(DrivingLicenseNegativePointRequest(d_2().v(getCarPlateInquiry?.toFullServerModel()))) {
        allowRetry = false
        onSuccess = DrivingLicenseNegativePointSuccessHandler(
            eventToReport = eventToReport,
            amount = amount,
            naContext = ayanActivity
        )
        onFailure = failureCB
    }
}

/**
 * Runs the technical examination certificate inquiry only for a non-null plate. With a null plate
 * the function returns without a request, and neither callback runs. The success handler also
 * receives the plate itself, besides the event name, amount and activity.
 */
internal fun inquireTechnicalExamination(ayanActivity: BaseActivity, getCarPlateInquiry: CarPlateInquiry?, failureCB: (ApiError) -> Unit, eventToReport: String, amount: Long) {
    getCarPlateInquiry?.let {
        ayanActivity.inquiryApi().callTechnicalExaminationCertificateInquiry(TechnicalExaminationRequest(d_2().v(getCarPlateInquiry.toFullServerModel()))) {
            allowRetry = false
            onSuccess = TechnicalExaminationSuccessHandler(
                eventToReport = eventToReport,
                getCarPlateInquiry = it,
                amount = amount,
                naContext = ayanActivity
            )
            onFailure = failureCB
        }
    }
}

/**
 * Third-party insurance inquiry with the same guard: a null plate means no request and no
 * callback. Success gets the event name, amount and activity; failure goes to failureCB directly.
 */
internal fun inquireThirdPartyInsurance(ayanActivity: BaseActivity, getCarPlateInquiry: CarPlateInquiry?, failureCB: (ApiError) -> Unit, eventToReport: String, amount: Long) {
    getCarPlateInquiry?.let {
        ayanActivity.inquiryApi().callThirdPartyInsuranceInquiry(ThirdPartyInsuranceRequest(d_2().v(getCarPlateInquiry.toFullServerModel()))) {
            allowRetry = false
            onSuccess = ThirdPartyInsuranceSuccessHandler(
                eventToReport = eventToReport,
                amount = amount,
                naContext = ayanActivity,
            )
            onFailure = failureCB
        }
    }
}

/**
 * Fetches detailed traffic fines from the endpoint named by the caller, using a hand-built
 * ApiRequestBuilder and callApi instead of a call* helper. dispatchProductInquiry passes
 * "TrafficFinesInquiryByPlateNumber" for cars and "MotorTrafficFinesInquiryByPlateNumber" for
 * motorcycles. The body runs inside apply on the activity, so topFragment, startWithPop,
 * inquiryApi and the `this` handed to FragmentNavigator all refer to the activity.
 */
internal fun getTrafficFines(ayanActivity: BaseActivity, endpoint: String, getCarPlateInquiry: CarPlateInquiry?, failureCB: (ApiError) -> Unit, vehicleType: VehicleType, amount: Long, eventToReport: String) {
    ayanActivity.apply {
        val apiServer = inquiryApi()
        // request stays null when there is no plate or toFullServerModel returns null; the call
        // below is still made, with a null request body.
        var request: TrafficFinesDetailsRequest? = null
        val fullServerModel = getCarPlateInquiry?.toFullServerModel()
        if (getCarPlateInquiry != null && fullServerModel != null) {
            // Only this branch fills the request, passing the model through d_2().v(...) as the
            // other Naji requests in this file do.
            request = TrafficFinesDetailsRequest(d_2().v(fullServerModel))
        }
        val api = ApiRequestBuilder<TrafficFinesResult>()
        api.allowRetry = false
        // On success, posts "finalized_<event>_success" with the sum of all fine amounts and the
        // number of fine items, then opens the details screen. Example: two details of 120000 and
        // 30000 give a value of 150000 and an item count of 2. A null result or a null details
        // list leaves both values null.
        api.onSuccess = { result ->
            AnalyticsLogger.post(
                AnalyticsEvent(
                    "finalized_${eventToReport}_success",
                    true,
                    AnalyticsNames.categoryOf(eventToReport),
                    null,
                    null,
                    result?.details?.sumOf { it.amount },
                    null,
                    result?.details?.size,
                    arrayOf("Details"),
                    null,
                    null,
                    null,
                    null,
                    null,
                    getCarPlateInquiry?.carPlateSectionsAsMap
                )
            )

            // Refuse to go on when the device is rooted or instrumented
            if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
                // When the detection helper returns 1, the success lambda throws here: after the
                // analytics event was posted and before any result screen is built.
                throw Exception("No configuration found.")
            }

            val trafficFinesResultDetailsFragment = TrafficFinesResultDetailsFragment().apply {
                // Each fine starts with selected equal to its isValidForPayment flag, so only
                // payable items are selected when the details screen opens.
                result?.details?.forEach {
                    it.selected = it.isValidForPayment
                }
                this.result = result
                // The same literal "inquiry" is set as source on the summary and vehicle
                // authenticity result screens in this file.
                source = "inquiry"
                this.vehicleType = vehicleType
                this.productEventName = eventToReport
                inputValuesMap = getCarPlateInquiry?.carPlateSectionsAsMap
            }
            if (topFragment is TrafficFinesDetailsInquiryFragment) {
                startWithPop(trafficFinesResultDetailsFragment)
            } else {
                FragmentNavigator.navigate(this, trafficFinesResultDetailsFragment)
            }
        }
        api.onFailure = failureCB
        // Each life-cycle handler (start, failure, success) is given both the builder, with the
        // onSuccess and onFailure set above, and this call status object.
        val callBack = AyanCallStatus {
            onStarted = StatusStartHandler(
                api = api,
                callStatus = this,
            )
            onFailure = StatusFailureHandler(
                api = api,
                callStatus = this,
            )
            onSuccess = StatusSuccessHandler(
                api = api,
                callStatus = this,
            )
        }
        // requestType is read once and passed to callApi on both paths below.
        val requestType = apiServer.requestType
        // Route the call through the general inquiry endpoint when one is available
        if (!apiServer.isGeneralInquiryEndpointEnabled(apiServer.generalInquiryEndpoint?.invoke()) && apiServer.generalInquiry != null) {
            if (!apiServer.generalInquiryEndpoint?.invoke().isNullOrEmpty()) {
                // generalInquiry receives the endpoint value and a block that issues the same
                // callApi. The fines request goes out only when generalInquiry runs that block.
                apiServer.generalInquiry?.invoke(apiServer.generalInquiryEndpoint?.invoke()) {
                    apiServer.callApi(
                        object : TypeToken<TrafficFinesResult>() {},
                        callBack,
                        endpoint,
                        request,
                        null,
                        true,
                        null,
                        requestType
                    )
                }
                // Returning here keeps the direct callApi below from sending a second request for
                // the same inquiry.
                return
            }
        }
        // Direct path, used when the branch above is not entered or the endpoint value is null or
        // empty. Its arguments match the routed call: type token, call status, endpoint name,
        // request body, then null, true, null and the request type.
        apiServer.callApi(
            object : TypeToken<TrafficFinesResult>() {},
            callBack,
            endpoint,
            request,
            null,
            true,
            null,
            requestType
        )
    }
}

/**
 * Summary variant of the fines inquiry. It sends the plate as the plain string from toStringPlate,
 * decodes a TrafficFinesSummary and opens the summary screen through FragmentNavigator without
 * checking the top fragment. The plate must be non-null, or the !! in the request line throws
 * NullPointerException before any call. Note that productEventName comes before vehicleType here,
 * the reverse of getTrafficFines.
 */
internal fun getTrafficFinesByPlateNoDetail(ayanActivity: BaseActivity, endpoint: String, getCarPlateInquiry: CarPlateInquiry?, failureCB: (ApiError) -> Unit, productEventName: String, vehicleType: VehicleType, amount: Long) {
    ayanActivity.apply {
        val apiServer = inquiryApi()
        val request = TrafficFinesByPlateRequest(getCarPlateInquiry?.toStringPlate()!!)
        val api = ApiRequestBuilder<TrafficFinesSummary>()
        api.allowRetry = false
        // Success posts "finalized_<event>_success" with the summary's totalAmount, a fixed item
        // count of 1 and the section "Summary". This matches the "Summary" section that
        // createInquiryFailureHandler reports for the no-detail products.
        api.onSuccess = {
            AnalyticsLogger.post(
                AnalyticsEvent(
                    "finalized_${productEventName}_success",
                    true,
                    AnalyticsNames.categoryOf(productEventName),
                    null,
                    null,
                    it?.totalAmount,
                    null,
                    1,
                    arrayOf("Summary"),
                    null,
                    null,
                    null,
                    null,
                    null,
                    getCarPlateInquiry?.carPlateSectionsAsMap
                )
            )

            if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
                // Same detection check as in getTrafficFines: a return value of 1 throws after
                // logging and before the summary screen is built.
                throw Exception("No configuration found.")
            }
            val trafficFinesResultSummaryFragment = TrafficFinesResultSummaryFragment().apply {
                result = it
                source = "inquiry"
                this.productEventName = productEventName
                this.vehicleType = vehicleType
                inputValuesMap = getCarPlateInquiry?.carPlateSectionsAsMap
            }
            FragmentNavigator.navigate(this, trafficFinesResultSummaryFragment)
        }
        api.onFailure = failureCB

        val callBack = AyanCallStatus {
            onStarted = StatusStartHandler(
                api = api,
                callStatus = this,
            )
            onFailure = StatusFailureHandler(
                api = api,
                callStatus = this,
            )
            onSuccess = StatusSuccessHandler(
                api = api,
                callStatus = this,
            )
        }
        // Routing below is the same as in getTrafficFines, only with the TrafficFinesSummary type
        // token; the early return again keeps a second request from being sent.
        val requestType = apiServer.requestType
        // Route the call through the general inquiry endpoint when one is available
        if (!apiServer.isGeneralInquiryEndpointEnabled(apiServer.generalInquiryEndpoint?.invoke()) && apiServer.generalInquiry != null) {
            if (!apiServer.generalInquiryEndpoint?.invoke().isNullOrEmpty()) {
                apiServer.generalInquiry?.invoke(apiServer.generalInquiryEndpoint?.invoke()) {
                    apiServer.callApi(
                        object : TypeToken<TrafficFinesSummary>() {},
                        callBack,
                        endpoint,
                        request,
                        null,
                        true,
                        null,
                        requestType
                    )
                }
                return
            }
        }
        apiServer.callApi(
            object : TypeToken<TrafficFinesSummary>() {},
            callBack,
            endpoint,
            request,
            null,
            true,
            null,
            requestType
        )
    }
}

/**
 * Vehicle authenticity inquiry with an optional OTP step. The plate must yield a full server
 * model; otherwise request stays null and the !! at the call throws NullPointerException. The
 * response decides the flow: when it says an OTP is required, an OTP bottom sheet is shown and its
 * retry, dismiss and verify handlers carry the flow on. Otherwise the result screen opens
 * directly.
 */
internal fun inquireVehicleAuthenticity(ayanActivity: BaseActivity, getCarPlateInquiry: CarPlateInquiry?, failureCB: (ApiError) -> Unit, eventToReport: String, amount: Long) {
    val fullServerModel = getCarPlateInquiry?.toFullServerModel()
    var request: VehicleAuthenticityRequest? = null
    if (fullServerModel != null) {
        // Only the converted plate model is filled; the first two request fields are passed as
        // null.
        request = VehicleAuthenticityRequest(null, null, d_2().v(fullServerModel))

    }
    callVehicleAuthenticity(ayanActivity, request!!, eventToReport, failureCB, successCallback = {
        if (it?.detail?.otpRequired == true) {
            // The top fragment is kept only if it is a BaseInputFragment. Otherwise fragment is
            // null, the auto-fill event receives null, and the sheet is not stored on any
            // fragment.
            val fragment = ayanActivity.topFragment as? BaseInputFragment
            // The auto-fill analytics event is posted only on Android 8.0 (API 26) and newer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AnalyticsLogger.post(OtpAutoFillEvent(fragment))
            }
            // The countdown is otpExpirationInSeconds times 1000: for example, 120 seconds gives
            // 120000 ms, and a missing value gives 0 ms. The code length is six digits. The retry
            // handler gets what is needed to send the inquiry again, and the verify handler also
            // receives this first response.
            EnterOTPBottomSheet(
                ayanActivity, "\u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", FormattedAmount(
                    "\u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u0628\u0647 \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u0627\u0644\u06a9 \u062e\u0648\u062f\u0631\u0648 \u067e\u06cc\u0627\u0645\u06a9 \u0634\u062f.",
                ),
                true, remainingTimeMillis = (it.detail?.otpExpirationInSeconds
                    ?: 0) * 1000L, digitsCount = 6,
                retryCallBack = OtpRetryHandler(
                    naContext = ayanActivity,
                    getCarPlateInquiry = getCarPlateInquiry,
                    failureCB = failureCB,
                    eventToReport = eventToReport,
                    amount = amount,
                ),
                dismissCallBack = OtpDismissHandler(
                    naContext = ayanActivity,
                    fragment = fragment,
                ),
                verifyCallBack = OtpVerifyHandler(
                    naContext = ayanActivity,
                    it = it,
                    getCarPlateInquiry = getCarPlateInquiry,
                    eventToReport = eventToReport,
                    failureCB = failureCB,
                    amount = amount,
                ),
            ).apply {
                // The sheet is stored on the input fragment before show() is called, so the
                // fragment already holds the sheet while it is visible.
                fragment?.otpBottomSheet = this
                show()
            }
        } else {
            // Without an OTP step, the success event carries only its name, flag and category. It
            // has no amount, item count or plate sections, unlike the traffic fines events.
            AnalyticsLogger.post(
                AnalyticsEvent(
                    "finalized_${eventToReport}_success",
                    true,
                    AnalyticsNames.categoryOf(eventToReport),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            )

            // A detection result of 1 throws after the event is posted, so no result fragment is
            // opened.
            if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
                throw Exception("No configuration found.")
            }

            val vehicleAuthenticityFragment = VehicleAuthenticityResultFragment().apply {
                // The response is handed over as received; its type in the callback is nullable.
                this.resultVehicleAuthenticity = it
                source = "inquiry"
                productEventName = eventToReport
            }
            FragmentNavigator.navigate(
                ayanActivity,
                vehicleAuthenticityFragment,
            )
        }
    })
}

/**
 * Entry for the car identification documents status product. It shows loading, checks the end
 * user's Naji credential and, once that check continues the procedure, runs the price pre-check
 * with product.name as the dispatch key. The step-two event name "<eventName>_steptwo" and its
 * category are passed only when otpRequired is true, and both are null otherwise. Example:
 * eventName "X" with otpRequired gives "X_steptwo".
 */
internal fun openCarIdentificationDocumentsStatus(mainActivity: BaseActivity, carPlateNumber: CarPlateInquiry, product: Product, otpRequired: Boolean) {
    // Among the open* functions in this file, only this one sets the loading state, and it does so
    // before the credential request starts.
    LoadingHelper.setLoading(mainActivity, true)
    checkEndUserNajiServiceCredential(mainActivity, carPlateNumber, if (otpRequired) "${product.eventName}_steptwo" else null, if (otpRequired) AnalyticsNames.categoryOf(product.eventName) else null, continueProcedure = {
        checkPreCheckAndPay(
            mainActivity,
            carPlateNumber,
            "NajiServiceCarIdentificationDocumentsStatusInquiry",
            productNameForEvent = product.name,
            productSource = product.inquiryType,
            eventToReport = product.eventName,
            productTitle = product.title,
        )
    })
}

/**
 * Same credential-then-pre-check flow for the negative point product, also forwarding
 * startOtpReader to the credential check. The pre-check source is the fixed
 * "NajiServiceDrivingLicenseNegativePointInquiry" rather than product.inquiryType.
 */
internal fun openDrivingLicenseNegativePoint(mainActivity: BaseActivity, carPlateNumber: CarPlateInquiry, product: Product, otpRequired: Boolean, startOtpReader: ((EnterOTPBottomSheet) -> Unit)?) {
    checkEndUserNajiServiceCredential(mainActivity, carPlateNumber, if (otpRequired) "${product.eventName}_steptwo" else null, if (otpRequired) AnalyticsNames.categoryOf(product.eventName) else null, startOtpReader = startOtpReader, continueProcedure = {
        checkPreCheckAndPay(
            mainActivity,
            carPlateNumber,
            "NajiServiceDrivingLicenseNegativePointInquiry",
            productNameForEvent = product.name,
            productSource = "NajiServiceDrivingLicenseNegativePointInquiry",
            eventToReport = product.eventName,
            productTitle = product.title,
        )
    })
}

/**
 * Same flow for plate number history, with product.inquiryType as the pre-check source and a
 * non-null startOtpReader. Note that startOtpReader comes before otpRequired in this signature.
 */
internal fun openPlateNumberHistory(mainActivity: BaseActivity, carPlateNumber: CarPlateInquiry, product: Product, startOtpReader: (EnterOTPBottomSheet) -> Unit, otpRequired: Boolean) {
    checkEndUserNajiServiceCredential(mainActivity, carPlateNumber, if (otpRequired) "${product.eventName}_steptwo" else null, if (otpRequired) AnalyticsNames.categoryOf(product.eventName) else null, startOtpReader = startOtpReader, continueProcedure = {
        checkPreCheckAndPay(
            mainActivity,
            carPlateNumber,
            "NajiServicePlateNumberHistoryInquiry",
            productNameForEvent = product.name,
            productSource = product.inquiryType,
            eventToReport = product.eventName,
            productTitle = product.title,
        )
    })

}

/**
 * Posts a "go_bank_" event, named after eventNameString when it is given and after reportEvent
 * otherwise. Example: reportEvent "CTFI" with no eventNameString gives "go_bank_CTFI". The
 * category comes from eventName, and the other arguments fill their fixed places in
 * AnalyticsEvent.
 */
internal fun reportGoBankEvent(reportEvent: String, eventNameString: String? = null, eventName: String, amount: Long, pspBankName: String?, ticketId: String?, payRequestResult: String?, sections: Array<String>? = null, itemCount: Int? = null, balance: Long? = null) {
    AnalyticsLogger.post(
        AnalyticsEvent(
            "go_bank_${eventNameString ?: reportEvent}",
            true,
            AnalyticsNames.categoryOf(eventName),
            payRequestResult,
            null,
            amount,
            balance,
            itemCount,
            sections,
            null,
            pspBankName,
            ticketId,
            null,
            null,
            null
        )
    )

    // After posting, a detection result of 1 throws, so the caller's steps after this call do not
    // run.
    if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
        throw Exception("No configuration found.")
    }
}

/**
 * Builds the failure callback used by dispatchProductInquiry; it branches on the error's
 * failureCode. dispatchProductInquiry passes arguments here by position: its productNameForEvent
 * becomes productName here, productName becomes productKey, productSource becomes inquiryType and
 * eventToReport becomes productNameForEvent. Its credit is traceId when one is given.
 */
internal fun createInquiryFailureHandler(
    ayanActivity: BaseActivity,
    amount: Long,
    credit: Long,
    fee: Long,
    getCarPlateInquiry: CarPlateInquiry?,
    productName: String?,
    productKey: String?,
    inquiryType: String?,
    productNameForEvent: String,
    productTitle: String,
    checkCredit: Boolean,
): ((ApiError) -> Unit) {
    return {
        // Insufficient wallet credit: send the user to charge the wallet
        if (it.failureCode == "GE6M76") {
            // Logs the redirect to the wallet as a go_bank event with bank name "wallet", result
            // "inservice" and fee as the balance.
            reportGoBankEvent(
                productNameForEvent,
                eventName = productNameForEvent,
                amount = amount,
                pspBankName = "wallet",
                ticketId = null,
                payRequestResult = "inservice",
                balance = fee
            )
            // The payment input carries the plate serialized with toJsonString, the option
            // "FULL_INQUIRY" and the product identifiers.
            val paymentInput = PaymentInput(
                serverCarPlate = getCarPlateInquiry?.toJsonString(),
                option = "FULL_INQUIRY",
                productName = productKey,
                productKey = productName,
                productSource = inquiryType,
                productNameForEvent = productTitle,
            )
            // The charge amount is credit. sourcePageDescription is "register" for
            // "CarAnnualTollBillFileRegistration", "TFimage" for "TrafficFinesInquiryGetImage",
            // and null for any other inquiryType.
            FragmentNavigator.navigate(
                ayanActivity,
                ChargeWalletFragment().apply {
                    setPrimaryValuesForChargeWallet(
                        amount = credit,
                        paymentInput = paymentInput,
                        productName = productName,
                        productNameForEvent = productTitle,
                        getCarPlateInquiry = getCarPlateInquiry,
                        productKey = productKey,
                        productSource = inquiryType,
                        source = productNameForEvent,
                        sourcePageDescription = when (inquiryType) {
                            "CarAnnualTollBillFileRegistration" -> "register"
                            "TrafficFinesInquiryGetImage" -> "TFimage"
                            else -> null
                        },
                    )
                }
            )
        } else {
            // Picks the section reported with the failure event. The three detailed traffic fines
            // products give "Details", the two no-detail products give "Summary", and anything
            // else gives null.
            val saveToRecentlyInquiry = when (productName) {
                "TRAFFIC_FINES_BY_PLATE" -> arrayOf("Details")
                "TRAFFIC_FINES_BY_PLATE_MOTOR" -> arrayOf("Details")
                "TRAFFIC_FINES" -> arrayOf("Details")
                "TRAFFIC_FINES_BY_PLATE_NO_DETAIL" -> arrayOf("Summary")
                "TRAFFIC_FINES_BY_PLATE_NO_DETAIL_MOTOR" -> arrayOf("Summary")
                else -> null
            }
            // The failure event is posted only when checkCredit is true. Plate sections are
            // attached only when plateNumberSection01 is non-empty. The detection check in this
            // branch throws before commonFailureHandler is reached.
            if (checkCredit) {
                AnalyticsLogger.post(
                    AnalyticsEvent(
                        "finalized_${productNameForEvent}_fail",
                        true,
                        AnalyticsNames.categoryOf(productNameForEvent),
                        null,
                        it.failureMessage,
                        null,
                        null,
                        null,
                        saveToRecentlyInquiry,
                        null,
                        null,
                        null,
                        null,
                        it.failureCode,
                        if (!getCarPlateInquiry?.plateNumberSection01.isNullOrEmpty()) getCarPlateInquiry?.carPlateSectionsAsMap else null,
                    )
                )

                if (AnalyticsHelper.isFridaOrRootDetected() == 1)
                    throw Exception("No configuration found.")

            }
            // Runs for every other failure code, whether or not it was logged. If
            // commonFailureHandler is null, nothing more happens.
            ayanActivity.inquiryApi().commonFailureHandler?.handleFailure(it)
        }
    }
}

/**
 * Shows the terms-and-conditions sheet before a payment or a wallet charge. Traffic mode is on
 * only when productName is "NajiTrafficFinesResultImages". On acceptance the sheet's lambda
 * receives a Long. An "accept_payment_rules" event is posted with "charge" or "payment", depending
 * on forCharge, and callback gets that Long and this function's amount.
 */
internal fun showTermsAndConditions(
    ayanActivity: BaseActivity,
    productName: String?,
    creditAmount: Long,
    amount: Long,
    productPreCheckDescription: String,
    forCharge: Boolean,
    eventToReport: String,
    callback: (Long, Long) -> Unit
) {
    TermsAndConditionsBottomSheet(
        ayanActivity,
        traffic = productName == "NajiTrafficFinesResultImages",
        creditAmount = creditAmount,
        description = productPreCheckDescription,
        forCharge = forCharge
    ) {
        AnalyticsLogger.post(
            AnalyticsEvent(
                "accept_payment_rules",
                false,
                AnalyticsNames.categoryOf(eventToReport),
                null,
                if (forCharge) "charge" else "payment",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        )
        // When detection returns 1, the throw keeps callback from running.
        if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
            throw Exception("No configuration found.")
        }
        callback(it, amount)
    }.show()
}

/**
 * Detailed freeway toll inquiry. The request holds the full server model as a JSON string, or an
 * empty string when the plate is null. The success handler receives the plate itself; failures go
 * to failureCallback unchanged.
 */
internal fun inquireFreewayTollBillDetailed(ayanActivity: BaseActivity, getCarPlateInquiry: CarPlateInquiry?, eventToReport: String, amount: Long, failureCallback: (ApiError) -> Unit) {
    ayanActivity.inquiryApi().callFreewayTollBillInquiryDetailed(FreewayTollBillRequest(getCarPlateInquiry?.toFullServerModel()?.toJsonString() ?: "")) {
        allowRetry = false
        onSuccess = FreewayTollBillSuccessHandler(
            eventToReport = eventToReport,
            naContext = ayanActivity,
            getCarPlateInquiry = getCarPlateInquiry,
        )
        onFailure = failureCallback
    }
}

/**
 * Plate number history inquiry. It uses the same JSON-or-empty request form as the freeway toll
 * call and passes the event name and amount to PlateNumberHistorySuccessHandler.
 */
internal fun inquirePlateNumberHistory(ayanActivity: BaseActivity, getCarPlateInquiry: CarPlateInquiry?, failureCB: (ApiError) -> Unit, eventToReport: String, amount: Long) {
    ayanActivity.inquiryApi().callNajiServicePlateNumberHistoryInquiry(PlateNumberHistoryRequest(getCarPlateInquiry?.toFullServerModel()?.toJsonString() ?: ""
    )) {
        allowRetry = false
        onSuccess = PlateNumberHistorySuccessHandler(
            eventToReport = eventToReport,
            amount = amount,
            naContext = ayanActivity,
        )
        onFailure = failureCB
    }
}

/**
 * Sends a prepared vehicle authenticity request and wraps both outcomes in analytics handlers that
 * also receive the request and the event name. successCallback and failureCB are handed only to
 * those wrappers, not set directly on the call.
 */
internal fun callVehicleAuthenticity(
    ayanActivity: BaseActivity,
    input: VehicleAuthenticityRequest,
    eventToReport: String,
    failureCB: (ApiError) -> Unit,
    successCallback: ((VehicleAuthenticityResponse?) -> Unit)
) {
    ayanActivity.inquiryApi().callNajiServiceVehicleAuthenticityInquiry(input) {
        allowRetry = false
        onSuccess = SuccessAnalyticsHandler(
            successCallback = successCallback,
            request = input,
            eventToReport = eventToReport,
        )
        onFailure = FailureAnalyticsWrapper(
            failureCB = failureCB,
            request = input,
            eventToReport = eventToReport,
        )
    }
}

/**
 * Routes an inquiry to its request by productNameForEvent, after pricing has been settled by the
 * caller. The failure handler is built once and shared by whichever branch runs.
 */
internal fun dispatchProductInquiry(
    ayanActivity: BaseActivity,
    getCarPlateInquiry: CarPlateInquiry?,
    productName: String?,
    productNameForEvent: String?,
    productSource: String?,
    eventToReport: String = "",
    productTitle: String,
    amount: Long,
    fee: Long,
    credit: Long,
    traceId: Long? = null,
    checkCredit: Boolean = true,
    trafficImageAmount:Long? = null
) {
    // Apart from the positional mapping described at createInquiryFailureHandler, fee and
    // checkCredit pass through unchanged.
    val failureHandler = createInquiryFailureHandler(
        ayanActivity, amount, traceId ?: credit, fee, getCarPlateInquiry,
        productNameForEvent, productName, productSource,
        eventToReport, productTitle, checkCredit
    )
    // A null or unknown key matches no branch, so nothing is sent and no callback runs. Several
    // keys share a target: both car fines keys call getTrafficFines on the car endpoint, both
    // motor keys call it on the motor endpoint, and the step-two keys run the same inquiries as
    // their first-step keys. "CAR_ANNUAL_TOLL_PAYMENT_LINK" sends no inquiry. Instead it starts
    // bill payment for the plate's billIds (an empty list when missing), with billAmount or 0,
    // trafficImageAmount as neededAmount and the plate string as card number.
    when (productNameForEvent) {

        "NajaPlateNumbers" ->
            inquirePlateNumbers(ayanActivity, getCarPlateInquiry, failureHandler, eventToReport, amount)

        "NajaDrivingLicenceStatus" ->
            inquireDrivingLicenseStatus(ayanActivity, getCarPlateInquiry, failureHandler, eventToReport, amount)

        "CAR_ANNUAL_TOLL_PAYMENT_LINK" ->
            startBillPayment(
                neededAmount = trafficImageAmount,
                neededCredit = credit,
                fee = fee,
                ayanActivity,
                bills = getCarPlateInquiry?.billIds ?: emptyList(),
                inputName = "CarAnnualTollBillInquiryV2",
                requestName = eventToReport,
                inquiryAmount = getCarPlateInquiry?.billAmount ?: 0L,
                paymentType = BaseInAppPaymentFragment.PaymentType.CarAnnualTax,
                sourcePageDescription = "\u0639\u0648\u0627\u0631\u0636 \u0633\u0627\u0644\u06cc\u0627\u0646\u0647 \u062e\u0648\u062f\u0631\u0648",
                walletName = "CarAnnualTollV2",
                cardNumberTitle = "\u0634\u0645\u0627\u0631\u0647 \u067e\u0644\u0627\u06a9:",
                cardNumber = getCarPlateInquiry?.toStringPlate() ?: "",
                failureCallback = failureHandler,
            )

        "MOTOR_TAX" ->
            inquireMotorTax(ayanActivity, getCarPlateInquiry, failureHandler, eventToReport, amount)

        "AGGREGATED_TRAFFIC_FINES_BY_PLATE" ->
            getTrafficFines(
                ayanActivity, "TrafficFinesInquiryByPlateNumber", getCarPlateInquiry, failureHandler,
                VehicleType.Car, amount, eventToReport
            )

        "FREEWAY_TOLL_DETAILED" -> inquireFreewayTollBillDetailed(ayanActivity, getCarPlateInquiry, eventToReport, amount, failureHandler)

        "CAR_ANNUAL_TOLL_BILL_GET_SETTLEMENT_CERTIFICATE" ->
            inquireCarAnnualTollSettlementCertificate(ayanActivity, getCarPlateInquiry, failureHandler, eventToReport, amount)

        "NajaDrivingLicenceNegativePointStepTwo" ->
            inquireDrivingLicenseNegativePoint(ayanActivity, getCarPlateInquiry, failureHandler, eventToReport, amount)

        "TRAFFIC_FINES_BY_PLATE" ->
            getTrafficFines(
                ayanActivity, "TrafficFinesInquiryByPlateNumber", getCarPlateInquiry, failureHandler,
                VehicleType.Car, amount, eventToReport
            )

        "TECHNICAL_INSPECTION" ->
            inquireTechnicalExamination(ayanActivity, getCarPlateInquiry, failureHandler, eventToReport, amount)

        "CAR_ANNUAL_TOLL_FILE_FILLING" ->
            FragmentNavigator.navigate(
                ayanActivity,
                CarAnnualTollInquiryFileFillingSendImageFragment().apply {
                    // The file-filling key sends no request either: it opens the image upload
                    // screen with the mobile number (empty when missing) and the amount as fee.
                    mobileNumber = getCarPlateInquiry?.mobileNumber ?: ""
                    this.fee = amount
                },
            )

        "NajiServicePlateNumberHistoryInquiry" ->
            inquirePlateNumberHistory(ayanActivity, getCarPlateInquiry, failureHandler, eventToReport, amount)

        "NajiServiceVehicleAuthenticityInquiry" ->
            inquireVehicleAuthenticity(ayanActivity, getCarPlateInquiry, failureHandler, eventToReport, amount)

        "TRAFFIC_FINES_BY_PLATE_MOTOR" ->
            getTrafficFines(
                ayanActivity, "MotorTrafficFinesInquiryByPlateNumber", getCarPlateInquiry, failureHandler,
                VehicleType.Motor, amount, eventToReport
            )

        "ThirdPartyInsurance" ->
            inquireThirdPartyInsurance(ayanActivity, getCarPlateInquiry, failureHandler, eventToReport, amount)

        "NajaCarIdentificationDocumentsStatusStepTwo" ->
            inquireCarIdentificationDocumentsStatus(ayanActivity, getCarPlateInquiry, failureHandler, eventToReport, amount)

        "AGGREGATED_TRAFFIC_FINES_BY_PLATE_MOTOR" ->
            getTrafficFines(
                ayanActivity, "MotorTrafficFinesInquiryByPlateNumber", getCarPlateInquiry, failureHandler,
                VehicleType.Motor, amount, eventToReport
            )

        "NajiTrafficFinesResultImages" ->
            inquireTrafficFinesImage(ayanActivity, getCarPlateInquiry, failureHandler, eventToReport, amount)

        "VehicleTaxBillGetSettlementCertificate" ->
            inquireVehicleTaxSettlementCertificate(ayanActivity, getCarPlateInquiry, eventToReport, amount, failureHandler)

        "NajaServicePassportStatus" ->
            inquirePassportStatus(ayanActivity, getCarPlateInquiry, failureHandler, eventToReport, amount)

        "TRAFFIC_FINES_BY_PLATE_NO_DETAIL" ->
            getTrafficFinesByPlateNoDetail(
                ayanActivity, "TrafficFinesInquiryByPlateNumberNoDetail", getCarPlateInquiry,
                failureHandler, eventToReport, VehicleType.Car, amount
            )

        "CAR_TAX" ->
            inquireCarTax(ayanActivity, getCarPlateInquiry, failureHandler, eventToReport, amount)

        "NajaCarIdentificationDocumentsStatus" ->
            inquireCarIdentificationDocumentsStatus(ayanActivity, getCarPlateInquiry, failureHandler, eventToReport, amount)

        "TRAFFIC_FINES_BY_PLATE_NO_DETAIL_MOTOR" ->
            getTrafficFinesByPlateNoDetail(
                ayanActivity, "MotorTrafficFinesInquiryByPlateNumberNoDetail", getCarPlateInquiry,
                failureHandler, eventToReport, VehicleType.Motor, amount
            )

        "NajaDrivingLicenceNegativePoint" ->
            inquireDrivingLicenseNegativePoint(ayanActivity, getCarPlateInquiry, failureHandler, eventToReport, amount)


    }
}

/**
 * Downloads the traffic fine image for the plate's trafficFineItemUniqueID, or an empty id when
 * missing. Both outcomes go through image download handlers; the failure one also receives amount
 * and failureCB.
 */
internal fun inquireTrafficFinesImage(
    ayanActivity: BaseActivity,
    getCarPlateInquiry: CarPlateInquiry?,
    failureCB: (ApiError) -> Unit,
    eventToReport: String,
    amount: Long
) {
    ayanActivity.inquiryApi().callTrafficFinesInquiryGetImage(TrafficFineImageRequest(getCarPlateInquiry?.trafficFineItemUniqueID ?: "")) {
        allowRetry = false
        onSuccess = ImageDownloadSuccessHandler(
            eventToReport = eventToReport,
            naContext = ayanActivity,
        )
        onFailure = ImageDownloadFailureHandler(
            eventToReport = eventToReport,
            amount = amount,
            failureCB = failureCB,
        )
    }
}

/**
 * Vehicle tax settlement certificate by billUniqueID, sent as an empty string when missing.
 * Success goes to FinalizedDownloadHandler, and failure goes to failureCallback unchanged.
 */
internal fun inquireVehicleTaxSettlementCertificate(ayanActivity: BaseActivity, getCarPlateInquiry: CarPlateInquiry?, eventToReport: String, amount: Long, failureCallback: (ApiError) -> Unit) {

    ayanActivity.inquiryApi().callVehicleTaxBillGetSettlementCertificate(VehicleTaxBillRequest(
        getCarPlateInquiry?.billUniqueID ?: "")) {
        allowRetry = false
        onSuccess = FinalizedDownloadHandler(
            eventToReport = eventToReport,
            naContext = ayanActivity,
        )
        onFailure = failureCallback
    }
}

/**
 * Opens the charge-wallet screen directly and passes startInquiry and onSuccess through. It uses
 * the same sourcePageDescription mapping as createInquiryFailureHandler, keyed here by
 * productSource. The payment input sets productKey from productName but no productName, and
 * setPrimaryValuesForChargeWallet gets no productKey.
 */
internal fun openChargeWallet(
    ayanActivity: BaseActivity,
    getCarPlateInquiry: CarPlateInquiry?,
    productNameForEvent: String,
    productTitle: String,
    productName: String?,
    productSource: String?,
    amount: Long,
    startInquiry: Boolean = true,
    onSuccess: (() -> Unit)? = null
) {
    val paymentInput = PaymentInput(
        serverCarPlate = getCarPlateInquiry?.toJsonString(),
        option = "FULL_INQUIRY",
        productKey = productName,
        productSource = productSource,
        productNameForEvent = productTitle
    )
    FragmentNavigator.navigate(
        ayanActivity,
        ChargeWalletFragment().apply {
            setPrimaryValuesForChargeWallet(
                amount = amount,
                paymentInput = paymentInput,
                productName = productName,
                productNameForEvent = productTitle,
                getCarPlateInquiry = getCarPlateInquiry,
                productSource = productSource,
                source = productNameForEvent,
                sourcePageDescription = when (productSource) {
                    "CarAnnualTollBillFileRegistration" -> "register"
                    "TrafficFinesInquiryGetImage" -> "TFimage"
                    else -> null
                },
                startInquiry = startInquiry,
                onSuccess = onSuccess
            )
        },
    )
}

/**
 * Checks the end user's Naji service credential for the mobile number, the national id (each sent
 * as an empty string when missing) and the plate string. continueProcedure and startOtpReader go
 * only to OtpResponseHandler, so the product flow goes on from the success side. The failure
 * handler gets only analytics data: event name, category and sections.
 */
internal fun checkEndUserNajiServiceCredential(
    ayanActivity: BaseActivity,
    plateNumber: CarPlateInquiry,
    productNameForEvent: String? = null,
    productEventName: String? = null,
    otpAutoRead: Boolean = true,
    startOtpReader: ((EnterOTPBottomSheet) -> Unit)? = null,
    failureCallback: (() -> Unit)? = null,
    continueProcedure: (() -> Unit),
) {
    // Sections are attached only when plateNumberSection01 is non-empty, and both handlers share
    // this value.
    val sections =
        if (!plateNumber.plateNumberSection01.isNullOrEmpty()) plateNumber.carPlateSectionsAsMap else null
    ayanActivity.inquiryApi().callCheckEndUserNajiServiceCredential(
        EndUserCredentialRequest(
            plateNumber.mobileNumber ?: "",
            plateNumber.nationalID ?: "",
            plateNumber.toStringPlate()
        )
    ) {
        onSuccess = OtpResponseHandler(
            productEventName = productEventName,
            sections = sections,
            naContext = ayanActivity,
            eventToReport = productNameForEvent,
            callBack = continueProcedure,
            getCarPlateInquiry = plateNumber,
            startOtpReader = startOtpReader,
            failureCallback = failureCallback,
        )
        onFailure = FailureAnalyticsHandler(
            eventToReport = productNameForEvent,
            productEventName = productEventName,
            sections = sections
        )
    }
}

/**
 * Central price check before an inquiry. A null plate returns at once, with no callback.
 * checkInquiryProducts is queried with productSource. When needPrecheck is true or credit is
 * insufficient, and the total is positive, checkRecentlyInquiryStatus runs with a
 * WalletPaymentStarter that carries the pre-check result and partialHashCode as its amount. In
 * every other case the flow goes straight on.
 */
internal fun checkPreCheckAndPay(
    ayanActivity: BaseActivity,
    getCarPlateInquiry: CarPlateInquiry?,
    productName: String? = null,
    productNameForEvent: String?,
    productSource: String?,
    eventToReport: String = "",
    productTitle: String,
    needPrecheck: Boolean = true,
    partialHashCode: Long? = null,
    checkCredit: Boolean = true,
    trafficImageAmount: Long? = null,
    callBack: (() -> Unit)? = null
) {
    getCarPlateInquiry ?: return
    ayanActivity.mainApi().checkInquiryProducts(productSource) {
        if (needPrecheck || it.insufficientCreditBalanceAmount) {
            // A total of 0 or less skips the wallet step even when the pre-check was asked for.
            if (it.totalAmount > 0) {
                ayanActivity.mainApi().checkRecentlyInquiryStatus(ayanActivity, getCarPlateInquiry, productSource
                    ?: "",
                    starter = WalletPaymentStarter(
                        preCheckResult = it, naContext = ayanActivity,
                        productNameForEvent = productNameForEvent,
                        eventToReport = eventToReport,
                        getCarPlateInquiry = getCarPlateInquiry,
                        productTitle = productTitle,
                        productSource = productSource,
                        callBack = callBack,
                        amount = partialHashCode,
                        productName = productName,
                        checkCredit = checkCredit,
                        trafficImageAmount = trafficImageAmount
                    ))
            } else {
                // The flag makes exactly one of two things happen: callBack runs when it is given,
                // otherwise dispatchProductInquiry runs.
                var isCallBackCalled = false
                if (callBack != null) {
                    callBack.invoke()
                    isCallBackCalled = true
                }
                if (!isCallBackCalled) {

                    // Amounts come from the pre-check result. credit is partialHashCode when it is
                    // given, else neededCreditAmount.
                    dispatchProductInquiry(
                        ayanActivity = ayanActivity,
                        getCarPlateInquiry = getCarPlateInquiry,
                        productName = productName,
                        productNameForEvent = productNameForEvent,
                        productSource = productSource,
                        eventToReport = eventToReport,
                        productTitle = productTitle,
                        amount = it.totalAmount,
                        fee = it.feeAmount,
                        credit = (partialHashCode ?: it.neededCreditAmount),
                        checkCredit = checkCredit,
                        trafficImageAmount = trafficImageAmount
                    )
                }
            }
        } else {
            // Same choice for the case with pre-check off and enough credit, whatever totalAmount
            // is. Example: needPrecheck false, enough credit and totalAmount 5000 dispatch at once
            // with amount 5000.
            var isCallBackCalled = false
            if (callBack != null) {
                callBack.invoke()
                isCallBackCalled = true
            }
            if (!isCallBackCalled) {

                dispatchProductInquiry(
                    ayanActivity = ayanActivity,
                    getCarPlateInquiry = getCarPlateInquiry,
                    productName = productName,
                    productNameForEvent = productNameForEvent,
                    productSource = productSource,
                    eventToReport = eventToReport,
                    productTitle = productTitle,
                    amount = it.totalAmount,
                    fee = it.feeAmount,
                    credit = (partialHashCode ?: it.neededCreditAmount),
                    checkCredit = checkCredit,
                    trafficImageAmount = trafficImageAmount
                )
            }
        }
    }

}

/**
 * Car fines with details. The positional arguments are productName, productNameForEvent,
 * productSource and eventToReport. Here the pre-check product is
 * "AggregateTrafficFinesInquiryByPlateNumber", the dispatch key "TRAFFIC_FINES_BY_PLATE" leads to
 * getTrafficFines on "TrafficFinesInquiryByPlateNumber", and the event is "CTFI".
 */
internal fun openTrafficFinesByPlate(activity: BaseActivity, plateNumber: CarPlateInquiry, productTitle: String) {
    checkPreCheckAndPay(
        activity,
        plateNumber,
        "TrafficFinesInquiryByPlateNumber",
        "TRAFFIC_FINES_BY_PLATE",
        "AggregateTrafficFinesInquiryByPlateNumber",
        "CTFI",
        productTitle = productTitle,
    )
}

/**
 * Freeway toll with productName null. The dispatch key "FREEWAY_TOLL_DETAILED" leads to
 * inquireFreewayTollBillDetailed, after pre-check on "FreewayTollBillInquiryDetailed" and with the
 * caller's event name.
 */
internal fun openFreewayTollDetailed(mainActivity: BaseActivity, plateNumber: CarPlateInquiry, eventToReport: String, productTitle: String) {
    checkPreCheckAndPay(
        mainActivity,
        plateNumber,
        null,
        "FREEWAY_TOLL_DETAILED",
        "FreewayTollBillInquiryDetailed",
        eventToReport,
        productTitle = productTitle,
    )
}

/**
 * Motorcycle fines with details. The key "TRAFFIC_FINES_BY_PLATE_MOTOR" leads to the motor
 * endpoint, which is also the pre-check source; the event is "MTFI".
 */
internal fun openMotorTrafficFinesByPlate(activity: BaseActivity, plateNumber: CarPlateInquiry, productTitle: String) {
    checkPreCheckAndPay(
        activity,
        plateNumber,
        "MotorTrafficFinesInquiryByPlateNumber",
        "TRAFFIC_FINES_BY_PLATE_MOTOR",
        "MotorTrafficFinesInquiryByPlateNumber",
        "MTFI",
        productTitle = productTitle,
    )
}

/**
 * Motorcycle fines summary. The key "TRAFFIC_FINES_BY_PLATE_NO_DETAIL_MOTOR" leads to
 * getTrafficFinesByPlateNoDetail on the motor no-detail endpoint.
 */
internal fun openMotorTrafficFinesByPlateNoDetail(activity: BaseActivity, plateNumber: CarPlateInquiry, productTitle: String) {
    checkPreCheckAndPay(
        activity,
        plateNumber,
        "MotorTrafficFinesInquiryByPlateNumberNoDetail",
        "TRAFFIC_FINES_BY_PLATE_NO_DETAIL_MOTOR",
        "MotorTrafficFinesInquiryByPlateNumberNoDetail",
        "MTFI",
        productTitle = productTitle,
    )
}

/**
 * Car fines summary. The key "TRAFFIC_FINES_BY_PLATE_NO_DETAIL" leads to
 * getTrafficFinesByPlateNoDetail on the car no-detail endpoint, with event "CTFI".
 */
internal fun openTrafficFinesByPlateNoDetail(activity: BaseActivity, plateNumber: CarPlateInquiry, productTitle: String) {
    checkPreCheckAndPay(
        activity,
        plateNumber,
        "TrafficFinesInquiryByPlateNumberNoDetail",
        "TRAFFIC_FINES_BY_PLATE_NO_DETAIL",
        "TrafficFinesInquiryByPlateNumberNoDetail",
        "CTFI",
        productTitle = productTitle,
    )
}

/**
 * Entry for downloading traffic fine images. It posts "TFimage_download" with source, throws when
 * detection returns 1, then prices inquiryType with checkInquiryProducts.
 */
internal fun requestTrafficFineImage(activity: BaseActivity, productEventName: String, source: String, inquiryType: String, amount: Int, input: CarPlateInquiry, product: String) {
    AnalyticsLogger.post(
        AnalyticsEvent(
            "TFimage_download",
            false,
            AnalyticsNames.categoryOf(productEventName),
            source,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    )

    if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
        throw Exception("No configuration found.")
    }

    activity.mainApi().checkInquiryProducts(inquiryType) {
        // With a positive total, the path depends on credit and amount, as described on the lines
        // below.
        if (it.totalAmount > 0) {
            if (it.insufficientCreditBalanceAmount) {
                // With insufficient credit and an amount of 1, the terms sheet shows unit and full
                // amounts and the description.
                if (amount == 1) {
                    TrafficFineGetImageTermsAndConditionsBottomSheet(
                        naContext = activity,
                        unitAmount = it.unitAmount,
                        fullAmount = it.totalAmount,
                        termsAndConditionsDescription = it.description,
                        amount = amount,
                        termsCallBack = TrafficImageTermsAcceptHandler(
                            eventName = productEventName,
                            preCheck = it,
                            callBackSource = source,
                            naContext = activity,
                            getCarPlateInquiry = input,
                            productName = product,
                            inquiryType = inquiryType,
                        )
                    ).show()
                } else {
                    // With insufficient credit and any other amount, the price is checked again
                    // with amount as a Long, and the flow continues in TrafficImageRetryHandler.
                    activity.mainApi().checkInquiryProducts(
                        inquiryType,
                        amount.toLong(),
                        callback = TrafficImageRetryHandler(
                            naContext = activity,
                            amount = amount,
                            eventName = productEventName,
                            preCheck = it,
                            callBackSource = source,
                            getCarPlateInquiry = input,
                            productName = product,
                            inquiryType = inquiryType,
                        )
                    )
                }
            } else {
                // With enough credit, a confirmation sheet shows the pre-check description as the
                // wallet balance text.
                TrafficFineGetImageWalletPaymentConfirmationBottomSheet(
                    naContext = activity,
                    walletBalanceCredit = FormattedAmount(it.description),
                    confirmPaymentCallBack = TrafficImageWalletConfirmHandler(
                        eventName = productEventName,
                        preCheck = it,
                        callBackSource = source,
                        naContext = activity,
                        getCarPlateInquiry = input,
                        productName = product,
                        inquiryType = inquiryType,
                    )
                ).show()
            }
        } else {
            // With a total of 0 or less, the inquiry is dispatched at once, with productName null,
            // product as the dispatch key and a fixed title. For product
            // "NajiTrafficFinesResultImages" this reaches inquireTrafficFinesImage.
            dispatchProductInquiry(
                ayanActivity = activity,
                getCarPlateInquiry = input,
                productName = null,
                productNameForEvent = product,
                productSource = inquiryType,
                eventToReport = productEventName,
                productTitle = "\u062a\u0635\u0648\u06cc\u0631 \u062e\u0644\u0627\u0641\u06cc \u062e\u0648\u062f\u0631\u0648",
                amount = it.totalAmount,
                fee = it.feeAmount,
                credit = it.neededCreditAmount,
                checkCredit = true,
            )
        }
    }
}

/**
 * Car identification documents status inquiry. The plate model goes through d_2().v(...) without a
 * null check, and the success handler receives the plate, the amount and the activity.
 */
internal fun inquireCarIdentificationDocumentsStatus(ayanActivity: BaseActivity, getCarPlateInquiry: CarPlateInquiry?, failureCB: (ApiError) -> Unit, eventToReport: String, amount: Long) {
    ayanActivity.inquiryApi().callNajiServiceCarIdentificationDocumentsStatusInquiry(CarIdentificationDocumentsStatusRequest(d_2().v(getCarPlateInquiry?.toFullServerModel()))) {
        allowRetry = false
        onSuccess = CarIdentificationSuccessHandler(
            eventToReport = eventToReport,
            getCarPlateInquiry = getCarPlateInquiry,
            amount = amount,
            naContext = ayanActivity,
        )
        onFailure = failureCB
    }
}

/**
 * Car tax inquiry. The request holds the full server model as JSON, or an empty string when the
 * plate is null; the success handler receives the plate.
 */
internal fun inquireCarTax(ayanActivity: BaseActivity, getCarPlateInquiry: CarPlateInquiry?, failureCB: (ApiError) -> Unit, eventToReport: String, amount: Long) {
    ayanActivity.inquiryApi().callCarTaxInquiryV2(CarTaxRequest(getCarPlateInquiry?.toFullServerModel()?.toJsonString() ?: "")) {
        allowRetry = false
        onSuccess = CarTaxSuccessHandler(
            eventToReport = eventToReport,
            getCarPlateInquiry = getCarPlateInquiry,
            naContext = ayanActivity,
        )
        onFailure = failureCB
    }
}

/**
 * Driving licence status inquiry. The plate model goes through d_2().v(...) without a null check,
 * and failures go to failureCB unchanged.
 */
internal fun inquireDrivingLicenseStatus(ayanActivity: BaseActivity, getCarPlateInquiry: CarPlateInquiry?, failureCB: (ApiError) -> Unit, eventToReport: String, amount: Long) {
    ayanActivity.inquiryApi().callNajiServiceDrivingLicenseStatusInquiry(DrivingLicenseStatusRequest(d_2().v( getCarPlateInquiry?.toFullServerModel()))) {
        allowRetry = false
        onSuccess = DrivingLicenseStatusSuccessHandler(
            eventToReport = eventToReport,
            amount = amount,
            naContext = ayanActivity,
        )
        onFailure = failureCB
    }
}

/**
 * Motorcycle tax inquiry. It uses the same JSON-or-empty request form as inquireCarTax, and its
 * success handler also receives the amount.
 */
internal fun inquireMotorTax(ayanActivity: BaseActivity, getCarPlateInquiry: CarPlateInquiry?, failureCB: (ApiError) -> Unit, eventToReport: String, amount: Long) {
    ayanActivity.inquiryApi().callMotorTaxInquiryV2(MotorTaxRequest(getCarPlateInquiry?.toFullServerModel()?.toJsonString() ?: "")) {
        allowRetry = false
        onSuccess = MotorTaxSuccessHandler(
            eventToReport = eventToReport,
            getCarPlateInquiry = getCarPlateInquiry,
            amount = amount,
            naContext = ayanActivity,
        )
        onFailure = failureCB
    }
}

/**
 * Passport status inquiry, sent only for a non-null plate. The request holds the plate object
 * itself serialized with toJsonString, not its full server model. A null plate sends nothing, and
 * no callback runs.
 */
internal fun inquirePassportStatus(ayanActivity: BaseActivity, getCarPlateInquiry: CarPlateInquiry?, failureCB: (ApiError) -> Unit, eventToReport: String, amount: Long) {
    getCarPlateInquiry?.let {
        ayanActivity.inquiryApi().callNajiServicePassportStatusInquiry(PassportStatusRequest(getCarPlateInquiry.toJsonString())) {
            allowRetry = false
            onSuccess = PassportStatusSuccessHandler(
                eventToReport = eventToReport,
                amount = amount,
                naContext = ayanActivity,
            )
            onFailure = failureCB
        }
    }
}

/**
 * Plate numbers inquiry. The plate model goes through d_2().v(...) without a null check; success
 * goes to PlateNumbersSuccessHandler with the event name and amount.
 */
internal fun inquirePlateNumbers(ayanActivity: BaseActivity, getCarPlateInquiry: CarPlateInquiry?, failureCB: (ApiError) -> Unit, eventToReport: String, amount: Long) {
    ayanActivity.inquiryApi().callNajiServicePlateNumbersInquiry(PlateNumbersRequest(d_2().v(getCarPlateInquiry?.toFullServerModel()))) {
        allowRetry = false
        onSuccess = PlateNumbersSuccessHandler(
            eventToReport = eventToReport,
            amount = amount,
            naContext = ayanActivity,
        )
        onFailure = failureCB
    }
}
