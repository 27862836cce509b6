/*
 * Drives a product inquiry through an InquiryActivityHost and keeps no state of its own: each
 * function reads the host, calls one of the activity's API servers or opens a sheet or fragment,
 * and passes the result back to a host method. Wherever a product is needed, customProduct is used
 * when set and productForNajiCommonLogic otherwise, and the inquiry type comes from
 * getInquiryTypeName. The paid path runs startInquiryWithPreCheck, then the host's free or
 * insufficient-balance callback, then the terms sheet, and then either a wallet charge or
 * callProductInquiry. The plate-credential path runs checkNajiCredential, then
 * onCredentialChecked, then the OTP sheet and confirmOtp, and both branches end in
 * continueInquiry.
 */
package unnamed

import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.bottomSheet.BillExtendedInquiryTermsAndConditionsBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.networking.callCheckEndUserNajiServiceCredential
import ir.elrira.networking.callCheckRecentlyInquiryStatus
import ir.elrira.networking.callEndPoint

/**
 * The members of InquiryUtils that the app calls: the inquiry flow behind InquiryActivityHost's
 * default methods (credential check and OTP, pre-check, terms, wallet charge, the inquiry itself).
 * (The library parts merged into InquiryUtils stand in InquiryUtils.kt.)
 */
object InquiryUtils {
    /**
     * Forwards to the host's reportGoBankEvent with "wallet" and null in the third and fourth
     * places; left is the event's label, which is "inservice" where proceedOrChargeWallet and the
     * terms sheet call this.
     */
    @JvmStatic
    fun reportWalletEvent(inquiryActivityHost: InquiryActivityHost, right: Long, right2: Long, left: String, right3: Int? = null, left2: Array<String>? = null) {
        return inquiryActivityHost.reportGoBankEvent(right, right2, "wallet", null, left, right3, left2)
    }

    /**
     * Sends the type name and the value the host derives from the plate; the onStart block hands
     * check the answer, and the onEnd block hands it null, so check runs once either way.
     */
    @JvmStatic
    fun checkRecentlyInquiryStatus(inquiryActivityHost: InquiryActivityHost, carPlateNumber: CarPlateNumber?, check: OneArgFunction) {
        // A silent background check: a failure counts as no recent inquiry.
        inquiryActivityHost.activityForNajiCommonLogic.ghabzinoApiServer2.callCheckRecentlyInquiryStatus(InquiryInput2(getInquiryTypeName(inquiryActivityHost), inquiryActivityHost.getInquiryValueForCheckRecentlyInquiryStatus(carPlateNumber))) {
            enabled = false
            silentCall = true
            onStart = { check.invoke(it) }
            onEnd = { check.invoke(null) }
        }
    }

    /**
     * The request is the "InquiryProductsPreCheck" endpoint with a two-entry map, and a null start
     * is sent as a null Amount.
     */
    @JvmStatic
    fun callInquiryWithAmount(inquiryActivityHost: InquiryActivityHost, start: Long?, errorA: OneArgFunction?, errorB: OneArgFunction) {
        // start is the count the fee is worked out for (e.g. the number of fine images); null
        // leaves it to the server.
        inquiryActivityHost.activityForNajiCommonLogic.ghabzinoApiServer2.callEndPoint<CreditCheckOutput2>("InquiryProductsPreCheck", mapOf("InquiryType" to getInquiryTypeName(inquiryActivityHost), "Amount" to start)) {
            // errorA is attached as the onEnd block only when given; a null answer in onStart
            // reaches neither callback.
            if (errorA != null) onEnd = { errorA.invoke(it) }
            onStart = { if (it != null) errorB.invoke(it) }
        }
    }

    /**
     * Does the same as resumeInquiryChecked: callProductInquiry gets the summary's total, and the
     * host's returnFailure is built from the total, fee and needed credit, the plate and the flag.
     */
    @JvmStatic
    fun resumeInquiry(carPlateNumber: CarPlateNumber?, summary: BillingSummary, inquiryActivityHost: InquiryActivityHost, inquiry: Boolean) {
        return inquiryActivityHost.callProductInquiry(carPlateNumber, summary.totalAmount, inquiryActivityHost.returnFailure(summary.totalAmount, summary.feeAmount, summary.neededCreditAmount, carPlateNumber, inquiry))
    }

    /**
     * Builds the callback model and the wallet-charge fragment, then starts the fragment on the
     * host's activity.
     */
    @JvmStatic
    fun openChargeWalletFragment(
        inquiryActivityHost: InquiryActivityHost,
        carPlateNumber: CarPlateNumber?,
        json: Long
    ) {
        // The model carries the plate as JSON, or null when there is no plate, the fixed step
        // "FULL_INQUIRY", and the product's name, inquiry type, title and event abbreviation.
        val model = NajiCallBackModel(if (carPlateNumber != null) JsonConverter.toJson(carPlateNumber) else null, "FULL_INQUIRY", null, (inquiryActivityHost.customProduct ?: inquiryActivityHost.productForNajiCommonLogic).name, getInquiryTypeName(inquiryActivityHost), (inquiryActivityHost.customProduct ?: inquiryActivityHost.productForNajiCommonLogic).title, (inquiryActivityHost.customProduct ?: inquiryActivityHost.productForNajiCommonLogic).eventNameAbbreviation, null)
        val activityForNajiCommonLogic = inquiryActivityHost.activityForNajiCommonLogic
        val fragment = ChargeWalletFragment()
        val product = inquiryActivityHost.customProduct ?: inquiryActivityHost.productForNajiCommonLogic
        val inquiryType = getInquiryTypeName(inquiryActivityHost)
        val imageInquiryType = getInquiryTypeName(inquiryActivityHost)
        // The last value is "TFimage" only for TrafficFinesWithImageInquiryGetImage and
        // TrafficFinesInquiryGetImage; for example, a type of "Water" gives null.
        fragment.setPrimaryValuesForChargeWallet(
            product,
            json,
            model,
            carPlateNumber,
            inquiryType,
            inquiryActivityHost,
            if (imageInquiryType != "TrafficFinesWithImageInquiryGetImage" && imageInquiryType != "TrafficFinesInquiryGetImage") null else "TFimage"
        )
        activityForNajiCommonLogic.start(fragment, null)
    }

    @JvmStatic
    fun checkNajiCredential(inquiryActivityHost: InquiryActivityHost, carPlateNumber: CarPlateNumber, type: String, data: Thunk?, callback: OneArgFunction) {
        val plateNumberSection01 = carPlateNumber.plateNumberSection01
        // The plate's sections go along as a map only when its first section is non-empty;
        // otherwise the OTP event below gets null.
        val plateNumbers = if (plateNumberSection01 != null && !plateNumberSection01.isEmpty()) {
            carPlateNumber.carPlateSectionsAsMap
        } else {
            null
        }
        val ghabzinoApiServer1 = inquiryActivityHost.activityForNajiCommonLogic.ghabzinoApiServer1
        // A null mobile number is sent as an empty string; the type passed in is the one this
        // check uses.
        val inquiryInput = VehicleRegistrationInput(carPlateNumber.mobileNumber ?: "", carPlateNumber.nationalID, carPlateNumber.toStringPlate(), type)
        // On success the answer goes to onCredentialChecked; on failure the error goes straight to
        // callback and the inquiry does not continue.
        ghabzinoApiServer1.callCheckEndUserNajiServiceCredential(inquiryInput) {
            onStart = { onCredentialChecked(inquiryActivityHost, plateNumbers, carPlateNumber, data, callback, it) }
            onEnd = { callback.invoke(it) }
        }
    }

    /**
     * The credential check's answer: with an OTP required, the OTP sheet opens and a confirmed code
     * continues the inquiry; otherwise the inquiry continues at once.
     */
    private fun onCredentialChecked(inquiryActivityHost: InquiryActivityHost, map: Map<String, String>?, carPlateNumber: CarPlateNumber, thunk: Thunk?, oneArgFunction: OneArgFunction, otpCheckResult: ir.elrira.ghabzino.model.api.CheckEndUserNajiServiceCredentialOutput?) {
        // A null answer does nothing: no sheet opens, the inquiry does not continue and callback
        // is not called.
        if (otpCheckResult != null) {
            if (otpCheckResult.OtpRequired) {
                val customProduct = inquiryActivityHost.customProduct ?: inquiryActivityHost.productForNajiCommonLogic
                inquiryActivityHost.reportOtpRequiredEvent(customProduct.eventNameAbbreviation, map)
                val activity = inquiryActivityHost.activityForNajiCommonLogic
                val mobileNumber = "" + carPlateNumber.mobileNumber + ""
                // The sheet's retry reruns the whole credential check with getInquiryTypeName's
                // type, and a confirmed code is sent by confirmOtp.
                val enterOTPBottomSheet = EnterOTPBottomSheet(activity, "کد تایید را وارد کنید.", SpanText(inquiryActivityHost.activityForNajiCommonLogic.getString(StringIds.otp_sent_to_phone_number, mobileNumber, "")), true,
                    retryCallback = { sheet ->
                        // A new code: the sheet closes and the credential check runs again.
                        sheet.dismiss()
                        checkNajiCredential(inquiryActivityHost, carPlateNumber, getInquiryTypeName(inquiryActivityHost), thunk, oneArgFunction)
                    },
                    onDetachedCallback = { inquiryActivityHost.onOtpBottomSheetDetached() },
                    onConfirmClickListener = { code -> confirmOtp(inquiryActivityHost, carPlateNumber, thunk, oneArgFunction, code) })
                enterOTPBottomSheet.show()
                // The sheet is already shown, so if starting the OTP reader throws, the error is
                // only printed and the user can still type the code.
                try {
                    inquiryActivityHost.startOtpReader(enterOTPBottomSheet)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // thunk runs before the inquiry continues, and setMenu is false here as in
                // confirmOtp, so both the OTP and the no-OTP branches end the same way.
                thunk?.invoke()
                continueInquiry(inquiryActivityHost, carPlateNumber, false)
            }
        }
    }

    /** Sends the entered code with the plate's mobile number; a confirmed code continues the inquiry. */
    private fun confirmOtp(inquiryActivityHost: InquiryActivityHost, carPlateNumber: CarPlateNumber, thunk: Thunk?, oneArgFunction: OneArgFunction, code: String) {
        // The code is paired with the plate's mobile number, or an empty string when there is
        // none; a failure goes to oneArgFunction and the inquiry stops there.
        inquiryActivityHost.activityForNajiCommonLogic.ghabzinoApiServer1.callEndPoint<Any>("ConfirmEndUserMobileNumber", ActivationInput(code, carPlateNumber.mobileNumber ?: "")) {
            onStart = {
                thunk?.invoke()
                continueInquiry(inquiryActivityHost, carPlateNumber, false)
            }
            onEnd = { oneArgFunction.invoke(it) }
        }
    }

    /**
     * Picks the plate field that names the inquiry for its type; for example,
     * "VehicleTaxBillGetSettlementCertificate" gives billUniqueID, and any type not listed gives
     * the full server model as JSON.
     */
    @JvmStatic
    fun getInquiryIdentifier(inquiryActivityHost: InquiryActivityHost, carPlateNumber: CarPlateNumber?): String {
        val type = getInquiryTypeName(inquiryActivityHost)
        val result = when (type) {
            "NajiServiceVehicleAuthenticityInquiry" -> carPlateNumber?.toFullServerModel()?.let { JsonConverter.toJson(it) }
            "NajiServiceVehicleAuthenticityInquiryV2" -> carPlateNumber?.toFullServerModel()?.let { JsonConverter.toJson(it) }
            "MotorTrafficFinesInquiryByPlateNumberNoDetail" -> carPlateNumber?.toStringPlateMotor()
            "TrafficFinesInquiryByPlateNumberNoDetail" -> carPlateNumber?.toStringPlate()
            "VehicleTaxBillGetSettlementCertificate" -> carPlateNumber?.billUniqueID
            "CarAnnualTollBillGetSettlementCertificate" -> carPlateNumber?.billUniqueID
            "NajiServiceTechnicalExaminationCertificateByVinInquiry" -> carPlateNumber?.VIN
            "AggregateElectricityBillInquiry" -> carPlateNumber?.billID
            else -> carPlateNumber?.toFullServerModel()?.let { JsonConverter.toJson(it) }
        }
        // A null plate or a null field gives an empty identifier.
        return result ?: ""
    }

    /**
     * Does the same as resumeInquiry.
     */
    @JvmStatic
    fun resumeInquiryChecked(carPlateNumber: CarPlateNumber?, summary: BillingSummary, inquiryActivityHost: InquiryActivityHost, inquiry: Boolean) {
        return inquiryActivityHost.callProductInquiry(carPlateNumber, summary.totalAmount, inquiryActivityHost.returnFailure(summary.totalAmount, summary.feeAmount, summary.neededCreditAmount, carPlateNumber, inquiry))
    }

    /**
     * The wallet event is reported first in every case; then a short balance charges the wallet
     * instead of running the inquiry.
     */
    @JvmStatic
    fun proceedOrChargeWallet(carPlateNumber: CarPlateNumber?, summary: BillingSummary, inquiryActivityHost: InquiryActivityHost, en: Boolean) {
        reportWalletEvent(inquiryActivityHost, summary.totalAmount, summary.feeAmount, "inservice", left2 = inquiryActivityHost.itemsForGoBankEvent)
        // Only the flag is checked here; for example, a true flag with neededCreditAmount 20000
        // calls chargeWallet with 20000 and execute true, and callProductInquiry is not called.
        if (summary.insufficientCreditBalanceAmount) {
            return chargeWalletForInquiry(inquiryActivityHost, carPlateNumber, summary.neededCreditAmount)
        }
        val totalAmount = summary.totalAmount
        val plainToInquiryOnBack = summary.totalAmount
        val inquiryOnBack = summary.neededCreditAmount
        return inquiryActivityHost.callProductInquiry(carPlateNumber, totalAmount, inquiryActivityHost.returnFailure(plainToInquiryOnBack, summary.feeAmount, inquiryOnBack, carPlateNumber, en))
    }

    @JvmStatic
    fun showTermsAndConditions(carPlateNumber: CarPlateNumber?, currentBalanceAmount: BillingSummary, inquiryActivityHost: InquiryActivityHost, push: Boolean) {
        // inquiryOnBack holds the total, plainToInquiryOnBack the needed credit, copilotTexts the
        // shortage flag and creditAction the description; the sheet takes them in that order. A
        // summary that is not a CreditCheckOutput2 reaches onTermsAndConditionsConfirmed as null.
        val inquiryOnBack = currentBalanceAmount.totalAmount
        val plainToInquiryOnBack = currentBalanceAmount.neededCreditAmount
        val copilotTexts = currentBalanceAmount.insufficientCreditBalanceAmount
        val creditAction = currentBalanceAmount.description
        val najiWalletBalance = currentBalanceAmount.najiWalletBalance
        val totalAmount = currentBalanceAmount.totalAmount
        // Confirming the terms goes on with onTermsAndConditionsConfirmed: the wallet is charged
        // when short, otherwise the inquiry runs.
        val bankName = { inquiryActivityHost.onTermsAndConditionsConfirmed(carPlateNumber, push, currentBalanceAmount as? CreditCheckOutput2) }
        // Two-step products report their step-two success before the sheet opens, with the plate
        // map only when the plate's first section is non-empty.
        if ((inquiryActivityHost.customProduct ?: inquiryActivityHost.productForNajiCommonLogic).isTwoStepProduct) {
            val file = carPlateNumber?.plateNumberSection01
            val stSource = if (file != null && !file.isEmpty()) {
                carPlateNumber?.carPlateSectionsAsMap
            } else {
                null
            }
            inquiryActivityHost.reportStepTwoSuccessEvent((inquiryActivityHost.customProduct ?: inquiryActivityHost.productForNajiCommonLogic).eventNameAbbreviation, stSource, null, null)
        }
        val activityForNajiCommonLogic: BaseActivity<*> = inquiryActivityHost.activityForNajiCommonLogic
        // When the balance is short, confirming only reports the wallet event; the charge comes
        // from the sheet's first callback, with the amount the sheet holds.
        val eventNameAbbreviation: ProductEventNameAbbreviation = (inquiryActivityHost.customProduct ?: inquiryActivityHost.productForNajiCommonLogic).eventNameAbbreviation
        // The confirm callback carries the continuation; when short, the wallet is charged the
        // amount the sheet shows (raised or lowered there).
        BillExtendedInquiryTermsAndConditionsBottomSheet(activityForNajiCommonLogic, creditAction, inquiryOnBack, najiWalletBalance, totalAmount, plainToInquiryOnBack, eventNameAbbreviation, copilotTexts,
            { chargeWalletForInquiry(inquiryActivityHost, carPlateNumber, it) },
            { if (copilotTexts) reportWalletEvent(inquiryActivityHost, totalAmount, currentBalanceAmount.feeAmount, "inservice", left2 = inquiryActivityHost.itemsForGoBankEvent) else bankName() }, {}).show()
    }

    /**
     * Like reportWalletEvent, but the product's event abbreviation goes first and the caller
     * chooses the fourth value.
     */
    @JvmStatic
    fun reportProductEvent(inquiryActivityHost: InquiryActivityHost, right: Long, right2: Long, this_2: String, left: String, right3: Int?, left2: Array<String>?) {
        return inquiryActivityHost.reportGoBankEvent((inquiryActivityHost.customProduct ?: inquiryActivityHost.productForNajiCommonLogic).eventNameAbbreviation, right, right2, this_2, left, right3, left2)
    }

    /**
     * customInquiryType wins; for example, when it and customProduct are both null,
     * productForNajiCommonLogic's type is used.
     */
    @JvmStatic
    fun getInquiryTypeName(inquiryActivityHost: InquiryActivityHost): String {
        return inquiryActivityHost.customInquiryType ?: (inquiryActivityHost.customProduct ?: inquiryActivityHost.productForNajiCommonLogic).inquiryType
    }

    /**
     * booth is the amount the pre-check is asked for; with the default null, the server is not
     * given one.
     */
    @JvmStatic
    fun preCheckInquiryProducts(inquiryActivityHost: InquiryActivityHost, booth: Long? = null, amount: ((ApiFailure) -> Unit)? = null, executor: (CreditCheckOutput2) -> Unit) {
        return inquiryActivityHost.callInquiryProductsPreCheck(booth, amount, executor)
    }

    /**
     * A pre-check failure is only reported, with the failure's code and message and the plate map
     * when its first section is set; no callback continues the inquiry after it.
     */
    @JvmStatic
    fun startInquiryWithPreCheck(carPlateNumber: CarPlateNumber?, inquiryActivityHost: InquiryActivityHost, en: Boolean, enIndiaVersion: Boolean) {
        // booth is left null, so the pre-check runs without an amount. A free product goes straight
        // to the inquiry; a paid one opens the terms first.
        return preCheckInquiryProducts(inquiryActivityHost, amount = { failure ->
            val section01 = carPlateNumber?.plateNumberSection01
            inquiryActivityHost.reportInquiryFailEvent((inquiryActivityHost.customProduct ?: inquiryActivityHost.productForNajiCommonLogic).eventNameAbbreviation, if (section01.isNullOrEmpty()) null else carPlateNumber?.carPlateSectionsAsMap, failure.failureCode, failure.failureMessage)
        }, executor = { output ->
            if (output.totalAmount <= 0) {
                // Only the total is compared: 0 lands here, and a total of 15000 takes the else
                // branch whatever the wallet holds.
                inquiryActivityHost.onProductInquiryIsFree(carPlateNumber, en, output)
            } else {
                inquiryActivityHost.onWalletBalanceIsInsufficient(carPlateNumber, en, output)
            }
        })
    }

    /**
     * check is the amount to charge; the host's last argument is always null from here.
     */
    @JvmStatic
    fun chargeWalletForInquiry(inquiryActivityHost: InquiryActivityHost, carPlateNumber: CarPlateNumber?, check: Long, execute: Boolean = true) {
        return inquiryActivityHost.chargeWallet(carPlateNumber, check, execute, null)
    }

    /**
     * setMenu defaults to true, though both calls in the OTP flow pass false; the host's third
     * argument is always true.
     */
    @JvmStatic
    fun continueInquiry(inquiryActivityHost: InquiryActivityHost, carPlateNumber: CarPlateNumber?, setMenu: Boolean = true) {
        return inquiryActivityHost.continueProcedure(carPlateNumber, setMenu, true)
    }
}
