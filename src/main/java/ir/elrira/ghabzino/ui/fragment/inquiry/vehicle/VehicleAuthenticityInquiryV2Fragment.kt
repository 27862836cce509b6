/*
 * Runs the vehicle authenticity inquiry, which can take two steps when the service asks for an SMS
 * code. `callProductInquiry` serializes the plate data to JSON inside an `OtpInput` that has no
 * code and sends it. If the reply says an OTP is required, a bottom sheet collects the code, and
 * an SMS reader started with a pattern from app config fills it in. The same request is then sent
 * again with the code and the reference number. Any reply that needs no OTP is reported and opens
 * the result fragment.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import com.google.gson.Gson
import ir.elrira.ghabzino.ui.base.BaseNajiInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.ghabzino.ui.fragment.result.VehicleAuthenticityResultV2Fragment
import ir.elrira.networking.callNajiServiceVehicleAuthenticityInquiryV2
import unnamed.CarPlateNumber
import unnamed.DetailedInquiry
import unnamed.MenuEvent
import unnamed.OtpInput
import unnamed.SpanText
import unnamed.fetchAppConfig
import unnamed.toJsonString

abstract class VehicleAuthenticityInquiryV2Fragment :
    BaseNajiInputFragment() {
    /**
     * Filled by subclasses and passed along to later steps as the plate, document and owner data.
     */
    var vehicleData: CarPlateNumber? = CarPlateNumber()

    override var shouldInitSmsOtpReader = true

    override fun callProductInquiry(input: CarPlateNumber?, fee: Long, failureCB: (MenuEvent) -> Unit) {
        val otpInput = input?.toFullServerModel()?.let {
            OtpInput(null, null, Gson().toJson(it))
        }

        // This first call never carries a code, so the helper reports no OTP event for it.
        callNajiServiceVehicleAuthenticityInquiry(otpInput!!, getProduct().eventName, failureCB) {
            // Only an explicit `true` opens the OTP sheet; a missing detail falls to the else
            // branch and goes straight to the result.
            if (it?.detail?.let { data -> data.OtpRequired } == true) {
                // The timer is in milliseconds; for example, an expiry of 120 seconds gives
                // 120000. Retry dismisses the sheet and starts over without a code, which yields a
                // new reference number. Detaching the sheet stops the SMS reader.
                EnterOTPBottomSheet(
                    mainActivity,
                    "کد تایید را وارد کنید",
                    SpanText("کد تایید به شماره موبایل مالک خودرو پیامک شد."),
                    hasTimer = true,
                    time = it.detail!!.OtpExpirationInSeconds * 1000L,
                    maxLength = 6,
                    retryCallback = { sheet ->
                        sheet.dismiss()
                        callProductInquiry(input, fee, failureCB)
                    },
                    onDetachedCallback = {
                        stopSmsOtpReader()
                    }
                ) { otpCode ->
                    callNajiServiceVehicleAuthenticityInquiry(
                        OtpInput(otpCode, it.detail!!.OtpReferenceNumber, Gson().toJson(input!!.toFullServerModel())),
                        getProduct().eventName,
                        failureCB
                    ) { output ->
                        if (output?.detail?.OtpRequired == false) {
                            reportStartSuccessEvent(
                                getProduct().eventNameAbbreviation,
                                null,
                                inquiryId = output.inquiry!!.ID
                            )
                            startVehicleAuthenticityResultV2Fragment(output)
                        } else {
                            // A reply that still asks for an OTP, or has no detail, restarts the
                            // whole flow from the first request.
                            callProductInquiry(input, fee, failureCB)
                        }
                    }
                }.apply {
                    // The pattern arrives asynchronously and the sheet is shown without waiting
                    // for it; a matching SMS is written into the sheet through `setOtp`.
                    getNajiOtpRegexPattern() { newPattern ->
                        startSmsOtpReader(newPattern, onOtpReceived = { otp, _ ->
                            setOtp(otp)
                        })
                    }
                    show()
                }
            } else {
                reportStartSuccessEvent(
                    getProduct().eventNameAbbreviation,
                    null,
                    inquiryId = it?.inquiry?.ID
                )
                startVehicleAuthenticityResultV2Fragment(it)
            }
        }

    }

    fun continueProcedureForVehicleAuthenticityInquiry(input: CarPlateNumber?) {
        // A null input does nothing.
        input?.let { data ->
            continueProcedure(data)
        }
    }

    /**
     * Turns off the common failure handling so the caller's `failureCB` decides what happens. OTP
     * success and failure events are reported only for requests that carry a code.
     */
    private fun callNajiServiceVehicleAuthenticityInquiry(
        otpInput: OtpInput,
        eventToReport: String,
        failureCB: (MenuEvent) -> Unit,
        successCallback: (DetailedInquiry?) -> Unit
    ){
        ghabzinoApiServer1.callNajiServiceVehicleAuthenticityInquiryV2(otpInput) {
            useCommonFailureCallback = false
            success {
                // The caller's callback runs before the OTP success report, so navigation starts
                // first.
                successCallback(it)
                if (otpInput.otpCode != null && it != null){
                    if (it.detail?.OtpRequired == false)
                        reportOtpSuccessEvent(getProduct().eventNameAbbreviation)
                }
            }
            failure {
                failureCB(it)
                if (otpInput.otpCode != null){
                    reportOtpFailEvent(
                        getProduct().eventNameAbbreviation, it.failureMessage, it.failureCode
                    )
                }
            }
        }
    }

    override fun getNajiOtpRegexPattern(callback: (String) -> Unit) {
        fetchAppConfig(cacheServer2.apiServer) {
            // Uses a four-digit pattern when the config has no value.
            callback(it.NajiServiceVehicleAuthenticityRegex ?: "[0-9]{4}")
        }
    }

    /**
     * Hands the raw reply, which may be null, to the result screen with source "inquiry".
     */
    private fun startVehicleAuthenticityResultV2Fragment(output: DetailedInquiry?) {
        VehicleAuthenticityResultV2Fragment().apply {
            this.resultVehicleAuthenticity = output
            this.productEventName = this@VehicleAuthenticityInquiryV2Fragment.getProduct().eventName
            this.source = "inquiry"
            this@VehicleAuthenticityInquiryV2Fragment.start(this, null)
        }
    }
}
