/*
 * Submits an OTP activation code for the inquiry's mobile number to ConfirmEndUserMobileNumber. It
 * wires OtpSuccessHandler and OtpFailureHandler into a request builder and wraps that builder in a
 * call status through OtpCallStatusConfigurator. It then either calls the server directly or hands
 * an OtpCallInvoker to the token refresher, which issues the call.
 */
package ir.elrira.ghabzino.naji

import nd.CarPlateInquiry
import uc.OtpRequest
import vb.ApiRequestBuilder
import vb.CallStatusFactory
import ir.elrira.ghabzino.ui.base.BaseActivity

class OtpActivationCodeHandler(
    private val activity: BaseActivity<*>,
    private val carPlateInquiry: CarPlateInquiry,
    private val key: String?,
    private val onSuccess: () -> Unit,
    private val label: String,
    private val extra: Map<String, Any?>?
) : (String) -> Unit {

    override fun invoke(code: String) {
        submitActivationCode(code)
    }

    private fun submitActivationCode(code: String) {
        val apiServer = activity.ghabzinoApiServer
        // A null mobile number is sent as an empty string.
        val request = OtpRequest(code, carPlateInquiry.mobileNumber.orEmpty())
        val requestBuilder = ApiRequestBuilder()
        requestBuilder.onSuccess(OtpSuccessHandler(key, onSuccess, label, extra))
        requestBuilder.onFailure(OtpFailureHandler(key, label, extra))
        val callStatus = CallStatusFactory.create(OtpCallStatusConfigurator(requestBuilder))
        val requestId = apiServer.requestId
        // An invalid stored token is refreshed first; the call is then made by the refresher
        if (!apiServer.tokenValidator(apiServer.tokenProvider?.invoke()) && apiServer.tokenRefresher != null) {
            val token: String? = apiServer.tokenProvider?.invoke()
            // A null or empty token skips the refresher and falls through to the direct call
            // below.
            if (!token.isNullOrEmpty()) {
                apiServer.tokenRefresher?.invoke(
                    apiServer.tokenProvider?.invoke(),
                    OtpCallInvoker(
                        apiServer,
                        callStatus, "ConfirmEndUserMobileNumber", request, null, true, null, requestId
                    )
                )
                return
            }
        }
        apiServer.call(
            OtpCallTypeToken(),
            callStatus, "ConfirmEndUserMobileNumber", request, null, true, null, requestId
        )
    }
}
