package ir.elrira.ghabzino.helper

import ac.AnalyticsEvent
import ac.decodeString
import ac.encryptString
import ac.onUserLoggedIn
import ac.toAnalyticsName
import android.content.Context
import unnamed.AppPushExtraInfo as TokenExtraInfo
import com.google.gson.reflect.TypeToken
import dd.InquiryProductsRequest
import dd.PreCheckResult
import unnamed.InAppBillUniqueId as InAppPaymentBill
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.bottomSheet.PostTrackingBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.RecentlyInquiryBottomSheet
import ir.elrira.ghabzino.ui.fragment.history.HistoryFragment
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import unnamed.PurchaseType
import ir.elrira.ghabzino.ui.fragment.inAppPayment.FreewayAndMunicipalityInAppPaymentFragment
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.ghabzino.ui.fragment.wallet.FreewayAndMunicipalityWalletPaymentResultFragment
import ir.elrira.networking.callCheckRecentlyInquiryStatus
import ir.elrira.networking.callCustomBillDirectPayment
import ir.elrira.networking.callInquiryProductsPreCheck
import ir.elrira.networking.callPostTracking
import ir.elrira.pushsdk.core.AyanNotification
import ir.elrira.whygoogle.fragment.WhyGoogleFragment
import java.security.MessageDigest
import unnamed.InquiryInput2 as CheckRecentlyInquiryStatusInput
import ir.elrira.ghabzino.model.api.inquiry.post.PostTrackingInquiry.Input as PostTrackingInput
import nd.CarPlateInquiry
import unnamed.PaymentInfoItem as ExtraInfoItem
import unnamed.formatAmount
import oe.hasAmount
import unnamed.AnalyticsLogger.logEvent as logAnalyticsEvent
import unnamed.openUrl
import unnamed.JsonConverter.Companion.toJson
import ir.elrira.ghabzino.model.api.CustomBillDirectPaymentInput
import ir.elrira.ghabzino.model.api.BillUniqueId as DirectPaymentBill
import pe.NavigationMode
import pe.startFragment
import pe.startFragmentWithOptions
import unnamed.AppInfoInput as GetLoginMethodInput
import unnamed.MethodListOutput as GetLoginMethodOutput
import unnamed.ActivationRequest as LoginInput
import unnamed.TokenOutput as LoginOutput
import unnamed.ActivationRequest as LoginWithWhatsAppInput
import unnamed.TokenOutput as LoginWithWhatsAppOutput
import unnamed.AppRegistrationInput as RequestActivationCodeInput
import unnamed.OtpOutput as RequestActivationCodeOutput
import unnamed.AppRegistrationInput as RequestActivationCodeWithWhatsAppInput
import unnamed.OtpOutput as RequestActivationCodeWithWhatsAppOutput
import manager.LockManager as UserSession
import vb.AyanCallStatus
import vb.GhabzinoApiServer
import wb.ApiError

/**
 * Checks inquiry products before an inquiry.
 *
 * @param inquiryType The type of inquiry to check.
 * @param value The value to check.
 * @param callback Callback invoked with the PreCheckResult on success.
 */
fun GhabzinoApiServer.checkInquiryProducts(
    inquiryType: String?,
    value: Long? = null,
    useLoading: Boolean = true,
    autoDismissLoading: Boolean = true,
    callback: (PreCheckResult) -> Unit,
) {
    val requestModel = InquiryProductsRequest(
        inquiryType ?: "",
        value,
    )
    callInquiryProductsPreCheck(
        requestModel,
    ) {
        enableLoading(useLoading)
        enableAutoDismiss(autoDismissLoading)
        success { result ->
            if (result != null) {
                callback(result)
            }
        }
    }
}


/**
 * Checks a car plate for recent inquiry status.
 *
 * @param plateNumber The car plate number to check.
 * @param inquiryType The type of inquiry.
 * @param callback Callback to invoke on success or failure.
 */
fun GhabzinoApiServer.checkRecentlyInquiryStatus(
    activity: BaseActivity<*>,
    plateNumber: CarPlateInquiry,
    inquiryType: String,
    callback: () -> Unit,
) {
    val requestModel = CheckRecentlyInquiryStatusInput(
        inquiryType,
        toJson(plateNumber.toFullServerModel()),
    )
    callCheckRecentlyInquiryStatus(
        requestModel,
    ) {
        enableLoading(false)
        enableAutoDismiss(true)
        success { result ->
            if (result != null && result.HasRecentInquiry) {
                RecentlyInquiryBottomSheet(
                    activity,
                    result.Message,
                ) {
                    callback()
                }.show()
            } else {
                callback()
            }
        }
        failure { callback() }
    }
}

/**
 * Fetches Post tracking data.
 *
 * @param context The current activity context.
 * @param input The Post tracking code.
 */
fun GhabzinoApiServer.postTracking(
    context: BaseActivity<*>,
    input: String,
) {
    callPostTracking(
        PostTrackingInput(input),
    ) { result ->
        if (result != null) {
            PostTrackingBottomSheet(context, result).show()
        }
    }
}

/**
 * Starts the payment of bills.
 * Depending on [inquiryId], it either pays from the wallet, starts an in-app payment or opens a payment link.
 *
 * @param inquiryId Selects the payment flow (-200: wallet, -100: in-app payment, other: payment link).
 * @param walletChargeAmount Amount to charge the wallet with before paying, if any.
 * @param activity The base activity instance.
 * @param ids The list of bill identifiers.
 * @param inquiryType The type of inquiry (e.g., electricity, water).
 * @param productEventName Event name for analytics.
 * @param amount The total amount to pay.
 * @param purchaseType The purchase type of the in-app payment.
 * @param productTitle Human-readable title of the product.
 * @param inquiryExtraInfo Additional metadata about the inquiry.
 * @param billType The type of bill.
 * @param valueShowNameInWallet Display name for the wallet value.
 * @param valueInWallet Value shown for the wallet payment.
 * @param failureCB Called when the payment link request fails.
 */
fun startBillPayment(
    inquiryId: Long?,
    walletChargeAmount: Long?,
    returnId: Long?,
    activity: BaseActivity<*>,
    ids: List<String>,
    inquiryType: String,
    productEventName: String? = null,
    amount: Long,
    purchaseType: PurchaseType,
    productTitle: String,
    inquiryExtraInfo: Array<String>? = null,
    discountPercentage: Int? = null,
    billType: String = "",
    valueShowNameInWallet: String = "",
    valueInWallet: String = "",
    failureCB: (ApiError) -> Unit,
) {
    val symbolEventName = productEventName ?: ""

    when (inquiryId) {
        -200L -> {
            logAnalyticsEvent(
                AnalyticsEvent(
                    "go_bank_$productEventName", true, toAnalyticsName(symbolEventName), null, null,
                    amount, returnId, discountPercentage, inquiryExtraInfo, null, "wallet", null, null, null, null,
                ),
            )
            if (AnalyticsHelper.isFridaOrRootDetected() == 1) throw Exception("No configuration found.")

            when {
                hasAmount(walletChargeAmount) -> {
                    val chargeWalletFragment = ChargeWalletFragment()
                    chargeWalletFragment.setDefaultAmount(walletChargeAmount)
                    chargeWalletFragment.setProductEventName(symbolEventName)
                    activity.startFragment(chargeWalletFragment)
                }

                else -> {
                    val resultFragment = FreewayAndMunicipalityWalletPaymentResultFragment()
                    resultFragment.setServiceName(productTitle)
                    resultFragment.setValueShowName(valueShowNameInWallet)
                    resultFragment.setAmount(amount)
                    resultFragment.setBillType(billType)
                    resultFragment.setProductType(inquiryType)
                    resultFragment.setPlateNumberString(valueInWallet)
                    resultFragment.setBills(ids)
                    resultFragment.productEventName = symbolEventName
                    activity.startFragment(resultFragment)
                }
            }
        }

        -100L -> {
            logAnalyticsEvent(
                AnalyticsEvent(
                    "go_bank_$productEventName", true, toAnalyticsName(symbolEventName), null, null,
                    amount, returnId, discountPercentage, inquiryExtraInfo, null, "InApp", null, null, null, null,
                ),
            )
            if (AnalyticsHelper.isFridaOrRootDetected() == 1) throw Exception("No configuration found.")

            FreewayAndMunicipalityInAppPaymentFragment.newInstance(
                ids.map { InAppPaymentBill(it) },
                inquiryType,
                purchaseType,
                productTitle,
                listOf(
                    ExtraInfoItem("\u0645\u062d\u0635\u0648\u0644", productTitle),
                    ExtraInfoItem("\u0645\u0628\u0644\u063a", amount.formatAmount()),
                ),
                amount,
            ) {
                activity.startFragmentWithOptions(HistoryFragment(), true, false, NavigationMode.NORMAL)
            }.also { it.setProductEventName(symbolEventName) }
                .also { activity.startFragment(it) }
        }

        else -> {
            activity.ghabzinoApiServer2.callCustomBillDirectPayment(
                CustomBillDirectPaymentInput(
                    ids.map { DirectPaymentBill(it) },
                    0L,
                    inquiryType,
                ),
            ) {
                enableLoading(false)
                success { result ->
                    if (result != null) activity.handleVPN {
                        logAnalyticsEvent(
                            AnalyticsEvent(
                                "go_bank_$productEventName", true, toAnalyticsName(symbolEventName), null, null,
                                amount, returnId, discountPercentage, inquiryExtraInfo, null,
                                result.paymentLink.take(20), result.paymentKey, null, null, null,
                            ),
                        )
                        if (AnalyticsHelper.isFridaOrRootDetected() == 1) throw Exception("No configuration found.")
                        result.paymentLink.openUrl(activity)
                    }
                }
                failure(failureCB)
            }
        }
    }
}

/**
 * Fetches the login method for a given phone number and requests an
 * activation code by SMS or WhatsApp accordingly.
 */
fun GhabzinoApiServer.getLoginMethod(
    phoneNumber: String,
    from: String?,
    onSuccess: (Boolean, Boolean) -> Unit,
) {
    val partnerID = "website${if (from.isNullOrEmpty()) "" else "-$from"}"

    val callStatus = AyanCallStatus<GetLoginMethodOutput> {
        success { responseBody ->
            responseBody.response?.parameters?.let { result ->
                when {
                    result.isSmsLoginMethod() -> this@getLoginMethod.requestActivationCode(
                        phoneNumber, from, onSuccess,
                    )

                    else -> this@getLoginMethod.requestActivationCodeWithWhatsapp(
                        phoneNumber, from, onSuccess,
                    )
                }
            }
        }
        failure { failureHandler?.handle(it) }
    }

    val requestModel = GetLoginMethodInput("Android", partnerID, "2.6.0", phoneNumber)

    val baseUrl = defaultBaseUrl
    // An invalid user token is refreshed first and the request is sent afterwards
    if (!checkTokenValidity(getUserToken?.invoke()) && refreshToken != null) {
        if (!getUserToken?.invoke().isNullOrEmpty()) {
            refreshToken?.invoke(getUserToken?.invoke()) {
                callApi(object : TypeToken<GetLoginMethodOutput>() {}, callStatus, "GetLoginMethod", requestModel, null, false, null, baseUrl)
            }
            return
        }
    }
    callApi(object : TypeToken<GetLoginMethodOutput>() {}, callStatus, "GetLoginMethod", requestModel, null, false, null, baseUrl)
}

/**
 * Logs a user in by calling the Login endpoint.
 *
 * Upon success, the token is saved, notifications are reported,
 * analytics events are tracked, and the user is navigated to the main screen.
 *
 * @param phoneNumber The user's mobile number.
 * @param otpCode The one-time-password code sent to the user's phone.
 * @param from Optional partner origin used to build the partner reference.
 * @param fragment The current Fragment, used to navigate to the main screen.
 */
fun GhabzinoApiServer.login(
    context: BaseActivity<*>,
    phoneNumber: String,
    otpCode: String,
    isWhatsApp: Boolean,
    from: String?,
    fragment: WhyGoogleFragment<*>,
) {
    val partnerID = "website${if (from.isNullOrEmpty()) "" else "-$from"}"

    val callStatus = AyanCallStatus<LoginOutput> {
        success { responseBody ->
            responseBody.response?.parameters?.also { result ->
                UserSession.saveToken(result.token)

                AyanNotification.reportDeviceMobileNumber(phoneNumber)
                AyanNotification.reportExtraInfo(TokenExtraInfo(result.token))

                logAnalyticsEvent(
                    AnalyticsEvent(
                        "login_success", true, null, null, "sms", null, null, null, null, null, null, null,
                        null, null, null,
                    ),
                )

                if (AnalyticsHelper.isFridaOrRootDetected() == 1) throw Exception("No configuration found.")

                onUserLoggedIn()

                fragment.startFragmentWithOptions(MainFragment(), true, true, NavigationMode.NORMAL)
            }
        }
        failure { failure ->
            failureHandler?.handle(failure)
            logAnalyticsEvent(
                AnalyticsEvent(
                    "login_fail", false, null, null, failure.failureMessage, null, null, null, arrayOf("sms"),
                    null, null, null, null, failure.failureCode, null,
                ),
            )
            if (AnalyticsHelper.isFridaOrRootDetected() == 1) throw Exception("No configuration found.")
        }
    }

    val requestModel = LoginInput(otpCode, "Android", "2.6.0", phoneNumber, partnerID)

    val baseUrl = defaultBaseUrl
    // An invalid user token is refreshed first and the request is sent afterwards
    if (!checkTokenValidity(getUserToken?.invoke()) && refreshToken != null) {
        if (!getUserToken?.invoke().isNullOrEmpty()) {
            refreshToken?.invoke(getUserToken?.invoke()) {
                callApi(object : TypeToken<LoginOutput>() {}, callStatus, "Login", requestModel, null, isWhatsApp, null, baseUrl)
            }
            return
        }
    }
    callApi(object : TypeToken<LoginOutput>() {}, callStatus, "Login", requestModel, null, isWhatsApp, null, baseUrl)
}

/**
 * Logs a user in by calling the LoginWithWhatsApp endpoint.
 *
 * Upon success, the token is saved, notifications are reported,
 * analytics events are tracked, and the user is navigated to the main screen.
 *
 * @param phoneNumber The user's mobile number.
 * @param otpCode The one-time-password code sent to the user.
 * @param from Optional partner origin used to build the partner reference.
 * @param fragment The current Fragment, used to navigate to the main screen.
 */
fun GhabzinoApiServer.loginWithWhatsapp(
    context: BaseActivity<*>,
    phoneNumber: String,
    otpCode: String,
    isWhatsApp: Boolean,
    from: String?,
    fragment: WhyGoogleFragment<*>,
) {
    val partnerID = "website${if (from.isNullOrEmpty()) "" else "-$from"}"

    val callStatus = AyanCallStatus<LoginWithWhatsAppOutput> {
        success { responseBody ->
            responseBody.response?.parameters?.also { result ->
                UserSession.saveToken(result.token)

                AyanNotification.reportDeviceMobileNumber(phoneNumber)
                AyanNotification.reportExtraInfo(TokenExtraInfo(result.token))

                logAnalyticsEvent(
                    AnalyticsEvent(
                        "login_success", true, null, null, "whatsapp", null, null, null, null, null, null, null,
                        null, null, null,
                    ),
                )

                if (AnalyticsHelper.isFridaOrRootDetected() == 1) throw Exception("No configuration found.")

                onUserLoggedIn()

                fragment.startFragmentWithOptions(MainFragment(), true, true, NavigationMode.NORMAL)
            }
        }
        failure { failure ->
            failureHandler?.handle(failure)
            logAnalyticsEvent(
                AnalyticsEvent(
                    "login_fail", false, null, null, failure.failureMessage, null, null, null, arrayOf("whatsapp"),
                    null, null, null, null, failure.failureCode, null,
                ),
            )
            if (AnalyticsHelper.isFridaOrRootDetected() == 1) throw Exception("No configuration found.")
        }
    }

    val requestModel = LoginWithWhatsAppInput(otpCode, "Android", "2.6.0", phoneNumber, partnerID)

    val baseUrl = defaultBaseUrl
    // An invalid user token is refreshed first and the request is sent afterwards
    if (!checkTokenValidity(getUserToken?.invoke()) && refreshToken != null) {
        if (!getUserToken?.invoke().isNullOrEmpty()) {
            refreshToken?.invoke(getUserToken?.invoke()) {
                callApi(object : TypeToken<LoginWithWhatsAppOutput>() {}, callStatus, "LoginWithWhatsApp", requestModel, null, isWhatsApp, null, baseUrl)
            }
            return
        }
    }
    callApi(object : TypeToken<LoginWithWhatsAppOutput>() {}, callStatus, "LoginWithWhatsApp", requestModel, null, isWhatsApp, null, baseUrl)
}

/**
 * Requests a login activation code for the given phone number.
 *
 * @param phoneNumber Mobile number for login.
 * @param from Optional source partner name.
 * @param onSuccess Called on success with the two-phase authentication value and `true`.
 */
fun GhabzinoApiServer.requestActivationCode(
    phoneNumber: String,
    from: String?,
    onSuccess: (Boolean, Boolean) -> Unit,
) {
    val partnerID = "website${if (from.isNullOrEmpty()) "" else "-$from"}"

    val callStatus = AyanCallStatus<RequestActivationCodeOutput> {
        success { responseBody ->
            responseBody.response?.parameters?.also { result ->
                onSuccess(result.twoPhaseAuthentication, true)

                // Tracks successful OTP request.
                logAnalyticsEvent(
                    AnalyticsEvent(
                        "login_otp_success", false, null, null, null, null, null, null, arrayOf("sms"), null,
                        null, null, null, null, null,
                    ),
                )

                if (AnalyticsHelper.isFridaOrRootDetected() == 1) throw Exception("No configuration found.")
            }
        }
        failure { failure ->
            failureHandler?.handle(failure)
            logAnalyticsEvent(
                AnalyticsEvent(
                    "login_otp_fail", false, null, null, failure.failureMessage, null, null, null, arrayOf("sms"),
                    null, null, null, null, failure.failureCode, null,
                ),
            )
            if (AnalyticsHelper.isFridaOrRootDetected() == 1) throw Exception("No configuration found.")
        }
    }

    val requestModel = RequestActivationCodeInput("Android", partnerID, "2.6.0", phoneNumber)

    val baseUrl = defaultBaseUrl
    // An invalid user token is refreshed first and the request is sent afterwards
    if (!checkTokenValidity(getUserToken?.invoke()) && refreshToken != null) {
        if (!getUserToken?.invoke().isNullOrEmpty()) {
            refreshToken?.invoke(getUserToken?.invoke()) {
                callApi(object : TypeToken<RequestActivationCodeOutput>() {}, callStatus, "RequestActivationCode", requestModel, null, false, null, baseUrl)
            }
            return
        }
    }
    callApi(object : TypeToken<RequestActivationCodeOutput>() {}, callStatus, "RequestActivationCode", requestModel, null, false, null, baseUrl)
}

/**
 * Requests a login activation code via WhatsApp for the given phone number.
 *
 * @param phoneNumber Mobile number for login.
 * @param from Optional source partner name.
 * @param onSuccess Called on success with the two-phase authentication value and `false`.
 */
fun GhabzinoApiServer.requestActivationCodeWithWhatsapp(
    phoneNumber: String,
    from: String?,
    onSuccess: (Boolean, Boolean) -> Unit,
) {
    val partnerID = "website${if (from.isNullOrEmpty()) "" else "-$from"}"

    val callStatus = AyanCallStatus<RequestActivationCodeWithWhatsAppOutput> {
        success { responseBody ->
            responseBody.response?.parameters?.also { result ->
                onSuccess(result.twoPhaseAuthentication, false)

                // Tracks successful OTP request.
                logAnalyticsEvent(
                    AnalyticsEvent(
                        "login_otp_success", false, null, null, null, null, null, null, arrayOf("whatsapp"), null,
                        null, null, null, null, null,
                    ),
                )

                if (AnalyticsHelper.isFridaOrRootDetected() == 1) throw Exception("No configuration found.")
            }
        }
        failure { failure ->
            failureHandler?.handle(failure)
            logAnalyticsEvent(
                AnalyticsEvent(
                    "login_otp_fail", false, null, null, failure.failureMessage, null, null, null, arrayOf("whatsapp"),
                    null, null, null, null, failure.failureCode, null,
                ),
            )
            if (AnalyticsHelper.isFridaOrRootDetected() == 1) throw Exception("No configuration found.")
        }
    }

    val requestModel = RequestActivationCodeWithWhatsAppInput("Android", partnerID, "2.6.0", phoneNumber)

    val baseUrl = defaultBaseUrl
    // An invalid user token is refreshed first and the request is sent afterwards
    if (!checkTokenValidity(getUserToken?.invoke()) && refreshToken != null) {
        if (!getUserToken?.invoke().isNullOrEmpty()) {
            refreshToken?.invoke(getUserToken?.invoke()) {
                callApi(object : TypeToken<RequestActivationCodeWithWhatsAppOutput>() {}, callStatus, "RequestActivationCodeWithWhatsApp", requestModel, null, false, null, baseUrl)
            }
            return
        }
    }
    callApi(object : TypeToken<RequestActivationCodeWithWhatsAppOutput>() {}, callStatus, "RequestActivationCodeWithWhatsApp", requestModel, null, false, null, baseUrl)
}

/**
 * Sets the request signature headers: a hash over the stored identifier, a decoded value
 * and [uuid], and the current time, both encrypted with [k].
 */
fun GhabzinoApiServer.addRequestSignature(
    context: Context,
    k: String,
    uuid: String?,
) {
    val input = "${UserSession.getUniqueId()}|${decodeString("", context)}|$uuid"
    val hash = MessageDigest.getInstance(decodeString("", context))
        .digest(input.toByteArray(Charsets.UTF_8))
        .joinToString("") { String.format(decodeString("", context), it) }

    setHeaders(
        mapOf(
            decodeString("", context) to encryptString(hash, context, k),
            decodeString("", context) to encryptString(System.currentTimeMillis().toString(), context, k),
        ),
    )
}
