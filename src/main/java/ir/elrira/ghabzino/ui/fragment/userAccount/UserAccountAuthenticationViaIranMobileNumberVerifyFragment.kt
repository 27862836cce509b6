/*
 * Upgrades the user's access level by checking an Iranian mobile number, with an optional
 * one-time-code step. The continue button requests a code for the typed number. If the server
 * reports two-phase authentication, a bottom sheet collects the code and passes it to the verify
 * call. Otherwise verify runs at once with an empty code. Both network calls read the mobileNumber
 * field, which the input watcher fills. Success shows the upgrade sheet, and failures are only
 * reported as events.
 */
package ir.elrira.ghabzino.ui.fragment.userAccount

import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.networking.callUpgradeUserAccessLevelViaIranMobileNumberRequestOtp
import ir.elrira.networking.callUpgradeUserAccessLevelViaIranMobileNumberVerify
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.InputView
import unnamed.MobileNumberInput
import unnamed.SpanText
import unnamed.VerifyOtpInput

class UserAccountAuthenticationViaIranMobileNumberVerifyFragment : UserAccountAuthenticationTypeFragment() {
    /**
     * Both requests read this when they are sent, so they use whatever was typed last.
     */
    private var mobileNumber = ""

    override fun onConfirmAndContinueBtnClicked() {
        requestOtp()
    }

    /**
     * With no accessLevel, the title and description fall back to empty strings instead of null.
     */
    override fun getTitle() = accessLevel?.Title.orEmpty()

    override fun getDescription() = accessLevel?.Description.orEmpty()

    override fun getInputTextChanges(): List<InputTextChanges> {
        return listOf(
            InputTextChanges(InputType.MobileNumber) {
                mobileNumber = it
                // The field caps input at 11 characters, so lengths 10 and 11 enable the button
                // and 9 disables it.
                enableContinueBtn(it.length >= 10)
            }
        )
    }

    override fun getInputs() = listOf(
        InputView(
            InputType.MobileNumber,
            2,
            "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0627\u06cc\u0631\u0627\u0646\u06cc",
            maxLength = 11
        )
    )

    // An empty code means the verification runs without an OTP step
    private fun callUpgradeUserAccessLevelViaIranMobileNumberVerifyApi(otp: String) {
        ghabzinoApiServer2.callUpgradeUserAccessLevelViaIranMobileNumberVerify(
            VerifyOtpInput(mobileNumber, otp)
        ) {
            otpFlow = true
            successCallback = { output ->
                output?.let {
                    // The OTP success event fires only on the path where a code was entered. A
                    // null output shows nothing.
                    if (otp.isNotEmpty()) {
                        reportOtpSuccessEvent()
                    }

                    showUpgradeSuccessfulMessageBottomSheet(it)
                }
            }

            // The step-two failure event is sent on every failure, and the OTP failure event is
            // added only when a code was entered.
            failureCallback = { failure ->
                if (otp.isNotEmpty()) {
                    reportOtpFailEvent(failure.failureMessage, failure.failureCode)
                }
                reportIDVStepTwoFailEvent(accessLevel?.Type.orEmpty(), failure.failureMessage, failure.failureCode)
            }
        }
    }

    private fun requestOtp() {
        ghabzinoApiServer2.callUpgradeUserAccessLevelViaIranMobileNumberRequestOtp(
            MobileNumberInput(mobileNumber)
        ) {
            otpFlow = true
            successCallback = { output ->
                output?.let {
                    if (it.twoPhaseAuthentication) {
                        reportOtpRequiredEvent()
                        // The countdown is the server's delay turned into milliseconds, so 120
                        // seconds becomes 120000. Retry closes this sheet and calls requestOtp
                        // again, which opens a fresh sheet. The entered code goes straight to
                        // verify.
                        EnterOTPBottomSheet(
                            mainActivity,
                            "\u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.",
                            SpanText(it.description),
                            true,
                            1000L * it.nextOtpRequestInSeconds,
                            retryCallback = { bottomSheet ->
                                bottomSheet.dismiss()
                                requestOtp()
                            },
                            onDetachedCallback = {}
                        ) { enteredOTP ->
                            callUpgradeUserAccessLevelViaIranMobileNumberVerifyApi(enteredOTP)
                        }.show()
                    } else {
                        callUpgradeUserAccessLevelViaIranMobileNumberVerifyApi("")
                    }
                }
            }

            // A failed code request sends only the OTP failure event, not the step-two event used
            // by verify.
            failureCallback = { failure ->
                reportOtpFailEvent(failure.failureMessage, failure.failureCode)
            }
        }
    }
}
