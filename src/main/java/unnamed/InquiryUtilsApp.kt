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
    @JvmStatic
    fun reportWalletEvent(this_: InquiryActivityHost, right: Long, right2: Long, left: String, right3: Int? = null, left2: Array<String>? = null) {
        // The fixed "wallet" takes the place of the product's abbreviation, and the fourth
        // argument is always null.
        return this_.reportGoBankEvent(right, right2, "wallet", null, left, right3, left2)
    }

    @JvmStatic
    fun checkRecentlyInquiryStatus(this_: InquiryActivityHost, this_2: CarPlateNumber?, check: OneArgFunction) {
        // A silent background check: a failure counts as no recent inquiry.
        this_.activityForNajiCommonLogic.ghabzinoApiServer2.callCheckRecentlyInquiryStatus(InquiryInput2(getInquiryTypeName(this_), this_.getInquiryValueForCheckRecentlyInquiryStatus(this_2))) {
            enabled = false
            silentCall = true
            onStart = { check.invoke(it) }
            onEnd = { check.invoke(null) }
        }
    }

    @JvmStatic
    fun callInquiryWithAmount(this_: InquiryActivityHost, start: Long?, errorA: OneArgFunction?, errorB: OneArgFunction) {
        // start is the count the fee is worked out for (e.g. the number of fine images); null
        // leaves it to the server.
        this_.activityForNajiCommonLogic.ghabzinoApiServer2.callEndPoint<CreditCheckOutput2>("InquiryProductsPreCheck", mapOf("InquiryType" to getInquiryTypeName(this_), "Amount" to start)) {
            if (errorA != null) onEnd = { errorA.invoke(it) }
            onStart = { if (it != null) errorB.invoke(it) }
        }
    }

    @JvmStatic
    fun resumeInquiry(this_: CarPlateNumber?, upper: BillingSummary, _this_3: InquiryActivityHost, inquiry: Boolean) {
        // returnFailure is evaluated before callProductInquiry, with the total, fee and needed
        // credit amounts.
        return _this_3.callProductInquiry(this_, upper.totalAmount, _this_3.returnFailure(upper.totalAmount, upper.feeAmount, upper.neededCreditAmount, this_, inquiry))
    }

    @JvmStatic
    fun openChargeWalletFragment(
        this_: InquiryActivityHost,
        upper: CarPlateNumber?,
        json: Long
    ) {
        // The plate is sent as JSON only when it is non-null. The product is customProduct when
        // set, otherwise productForNajiCommonLogic.
        val model = NajiCallBackModel(if (upper != null) JsonConverter.toJson(upper) else null, "FULL_INQUIRY", null, (this_.customProduct ?: this_.productForNajiCommonLogic).name, getInquiryTypeName(this_), (this_.customProduct ?: this_.productForNajiCommonLogic).title, (this_.customProduct ?: this_.productForNajiCommonLogic).eventNameAbbreviation, null)
        val activityForNajiCommonLogic = this_.activityForNajiCommonLogic
        val fragment = ChargeWalletFragment()
        val product = this_.customProduct ?: this_.productForNajiCommonLogic
        val inquiryType = getInquiryTypeName(this_)
        val imageInquiryType = getInquiryTypeName(this_)
        // The last argument is "TFimage" only for the two traffic-fine image types. All other
        // types get null.
        fragment.setPrimaryValuesForChargeWallet(
            product,
            json,
            model,
            upper,
            inquiryType,
            this_,
            if (imageInquiryType != "TrafficFinesWithImageInquiryGetImage" && imageInquiryType != "TrafficFinesInquiryGetImage") null else "TFimage"
        )
        activityForNajiCommonLogic.start(fragment, null)
    }

    @JvmStatic
    fun checkNajiCredential(this_: InquiryActivityHost, this_2: CarPlateNumber, type: String, data: Thunk?, callback: OneArgFunction) {
        val plateNumberSection01 = this_2.plateNumberSection01
        // The plate sections map is passed only when the first section is non-empty.
        val plateNumbers = if (plateNumberSection01 != null && !plateNumberSection01.isEmpty()) {
            this_2.carPlateSectionsAsMap
        } else {
            null
        }
        val ghabzinoApiServer1 = this_.activityForNajiCommonLogic.ghabzinoApiServer1
        // A null mobile number is sent as an empty string.
        val inquiryInput = VehicleRegistrationInput(this_2.mobileNumber ?: "", this_2.nationalID, this_2.toStringPlate(), type)
        ghabzinoApiServer1.callCheckEndUserNajiServiceCredential(inquiryInput) {
            onStart = { onCredentialChecked(this_, plateNumbers, this_2, data, callback, it) }
            onEnd = { callback.invoke(it) }
        }
    }

    /**
     * The credential check's answer: with an OTP required, the OTP sheet opens and a confirmed code
     * continues the inquiry; otherwise the inquiry continues at once.
     */
    private fun onCredentialChecked(inquiryActivityHost: InquiryActivityHost, map: Map<String, String>?, carPlateNumber: CarPlateNumber, thunk: Thunk?, oneArgFunction: OneArgFunction, otpCheckResult: ir.elrira.ghabzino.model.api.CheckEndUserNajiServiceCredentialOutput?) {
        if (otpCheckResult != null) {
            if (otpCheckResult.OtpRequired) {
                val customProduct = inquiryActivityHost.customProduct ?: inquiryActivityHost.productForNajiCommonLogic
                inquiryActivityHost.reportOtpRequiredEvent(customProduct.eventNameAbbreviation, map)
                val activity = inquiryActivityHost.activityForNajiCommonLogic
                val mobileNumber = "" + carPlateNumber.mobileNumber + ""
                val enterOTPBottomSheet = EnterOTPBottomSheet(activity, "کد تایید را وارد کنید.", SpanText(inquiryActivityHost.activityForNajiCommonLogic.getString(StringIds.otp_sent_to_phone_number, mobileNumber, "")), true,
                    retryCallback = { sheet ->
                        // A new code: the sheet closes and the credential check runs again.
                        sheet.dismiss()
                        checkNajiCredential(inquiryActivityHost, carPlateNumber, getInquiryTypeName(inquiryActivityHost), thunk, oneArgFunction)
                    },
                    onDetachedCallback = { inquiryActivityHost.onOtpBottomSheetDetached() },
                    onConfirmClickListener = { code -> confirmOtp(inquiryActivityHost, carPlateNumber, thunk, oneArgFunction, code) })
                enterOTPBottomSheet.show()
                try {
                    inquiryActivityHost.startOtpReader(enterOTPBottomSheet)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                thunk?.invoke()
                continueInquiry(inquiryActivityHost, carPlateNumber, false)
            }
        }
    }

    /** Sends the entered code with the plate's mobile number; a confirmed code continues the inquiry. */
    private fun confirmOtp(inquiryActivityHost: InquiryActivityHost, carPlateNumber: CarPlateNumber, thunk: Thunk?, oneArgFunction: OneArgFunction, code: String) {
        inquiryActivityHost.activityForNajiCommonLogic.ghabzinoApiServer1.callEndPoint<Any>("ConfirmEndUserMobileNumber", ActivationInput(code, carPlateNumber.mobileNumber ?: "")) {
            onStart = {
                thunk?.invoke()
                continueInquiry(inquiryActivityHost, carPlateNumber, false)
            }
            onEnd = { oneArgFunction.invoke(it) }
        }
    }

    @JvmStatic
    fun getInquiryIdentifier(this_: InquiryActivityHost, data: CarPlateNumber?): String {
        val type = getInquiryTypeName(this_)
        // The identifier depends on the inquiry type. Types not listed here fall back to the full
        // server model as JSON.
        val result = when (type) {
            "NajiServiceVehicleAuthenticityInquiry" -> data?.toFullServerModel()?.let { JsonConverter.toJson(it) }
            "NajiServiceVehicleAuthenticityInquiryV2" -> data?.toFullServerModel()?.let { JsonConverter.toJson(it) }
            "MotorTrafficFinesInquiryByPlateNumberNoDetail" -> data?.toStringPlateMotor()
            "TrafficFinesInquiryByPlateNumberNoDetail" -> data?.toStringPlate()
            "VehicleTaxBillGetSettlementCertificate" -> data?.billUniqueID
            "CarAnnualTollBillGetSettlementCertificate" -> data?.billUniqueID
            "NajiServiceTechnicalExaminationCertificateByVinInquiry" -> data?.VIN
            "AggregateElectricityBillInquiry" -> data?.billID
            else -> data?.toFullServerModel()?.let { JsonConverter.toJson(it) }
        }
        // A null plate or field gives an empty string, never null.
        return result ?: ""
    }

    @JvmStatic
    fun resumeInquiryChecked(this_: CarPlateNumber?, upper: BillingSummary, _this_3: InquiryActivityHost, inquiry: Boolean) {
        return _this_3.callProductInquiry(this_, upper.totalAmount, _this_3.returnFailure(upper.totalAmount, upper.feeAmount, upper.neededCreditAmount, this_, inquiry))
    }

    @JvmStatic
    fun proceedOrChargeWallet(this_: CarPlateNumber?, up: BillingSummary, _this_3: InquiryActivityHost, en: Boolean) {
        // The event is reported before the balance check, so it fires whether or not the wallet is
        // charged.
        reportWalletEvent(_this_3, up.totalAmount, up.feeAmount, "inservice", left2 = _this_3.itemsForGoBankEvent)
        // With insufficient credit, the wallet is charged by neededCreditAmount and no inquiry is
        // made.
        if (up.insufficientCreditBalanceAmount) {
            return chargeWalletForInquiry(_this_3, this_, up.neededCreditAmount)
        }
        val `append$iv` = up.totalAmount
        val plainToInquiryOnBack = up.totalAmount
        val inquiryOnBack = up.neededCreditAmount
        return _this_3.callProductInquiry(this_, `append$iv`, _this_3.returnFailure(plainToInquiryOnBack, up.feeAmount, inquiryOnBack, this_, en))
    }

    @JvmStatic
    fun showTermsAndConditions(this_t: CarPlateNumber?, currentBalanceAmount: BillingSummary, convey: InquiryActivityHost, push: Boolean) {
        val inquiryOnBack = currentBalanceAmount.totalAmount
        val plainToInquiryOnBack = currentBalanceAmount.neededCreditAmount
        val copilotTexts = currentBalanceAmount.insufficientCreditBalanceAmount
        val creditAction = currentBalanceAmount.description
        val najiWalletBalance = currentBalanceAmount.najiWalletBalance
        val totalAmount = currentBalanceAmount.totalAmount
        // Confirming the terms goes on with onTermsAndConditionsConfirmed: the wallet is charged
        // when short, otherwise the inquiry runs.
        val bankName = { convey.onTermsAndConditionsConfirmed(this_t, push, currentBalanceAmount as? CreditCheckOutput2) }
        // Two-step products report the step before the sheet opens. The plate map follows the same
        // first-section rule as the credential check.
        if ((convey.customProduct ?: convey.productForNajiCommonLogic).isTwoStepProduct) {
            val file = this_t?.plateNumberSection01
            val stSource = if (file != null && !file.isEmpty()) {
                this_t?.carPlateSectionsAsMap
            } else {
                null
            }
            convey.reportStepTwoSuccessEvent((convey.customProduct ?: convey.productForNajiCommonLogic).eventNameAbbreviation, stSource, null, null)
        }
        val activityForNajiCommonLogic: BaseActivity<*> = convey.activityForNajiCommonLogic
        val eventNameAbbreviation: ProductEventNameAbbreviation = (convey.customProduct ?: convey.productForNajiCommonLogic).eventNameAbbreviation
        // The confirm callback carries the whole continuation; the sheet's charge and inquiry
        // branches have nothing more to do.
        BillExtendedInquiryTermsAndConditionsBottomSheet(activityForNajiCommonLogic, creditAction, inquiryOnBack, najiWalletBalance, totalAmount, plainToInquiryOnBack, eventNameAbbreviation, copilotTexts, {}, { bankName() }, {}).show()
    }

    @JvmStatic
    fun reportProductEvent(this_: InquiryActivityHost, right: Long, right2: Long, this_2: String, left: String, right3: Int?, left2: Array<String>?) {
        // The abbreviation prefers customProduct over productForNajiCommonLogic.
        return this_.reportGoBankEvent((this_.customProduct ?: this_.productForNajiCommonLogic).eventNameAbbreviation, right, right2, this_2, left, right3, left2)
    }

    @JvmStatic
    fun getInquiryTypeName(this_: InquiryActivityHost): String {
        // customInquiryType wins first, then customProduct's inquiryType, then
        // productForNajiCommonLogic's.
        return this_.customInquiryType ?: (this_.customProduct ?: this_.productForNajiCommonLogic).inquiryType
    }

    @JvmStatic
    fun preCheckInquiryProducts(this_: InquiryActivityHost, booth: Long? = null, amount: ((ApiFailure) -> Unit)? = null, executor: (CreditCheckOutput2) -> Unit) {
        return this_.callInquiryProductsPreCheck(booth, amount, executor)
    }

    @JvmStatic
    fun startInquiryWithPreCheck(this_: CarPlateNumber?, _this_2: InquiryActivityHost, en: Boolean, enIndiaVersion: Boolean) {
        // booth is left null, so the pre-check runs without an amount. A free product goes straight
        // to the inquiry; a paid one opens the terms first.
        return preCheckInquiryProducts(_this_2, amount = { failure ->
            val section01 = this_?.plateNumberSection01
            _this_2.reportInquiryFailEvent((_this_2.customProduct ?: _this_2.productForNajiCommonLogic).eventNameAbbreviation, if (section01.isNullOrEmpty()) null else this_?.carPlateSectionsAsMap, failure.failureCode, failure.failureMessage)
        }, executor = { output ->
            if (output.totalAmount <= 0) {
                _this_2.onProductInquiryIsFree(this_, en, output)
            } else {
                _this_2.onWalletBalanceIsInsufficient(this_, en, output)
            }
        })
    }

    @JvmStatic
    fun chargeWalletForInquiry(this_: InquiryActivityHost, amount: CarPlateNumber?, check: Long, execute: Boolean = true) {
        // execute defaults to true, and the fourth argument is always null.
        return this_.chargeWallet(amount, check, execute, null)
    }

    @JvmStatic
    fun continueInquiry(btm: InquiryActivityHost, inquire: CarPlateNumber?, setMenu: Boolean = true) {
        // The third argument is always true.
        return btm.continueProcedure(inquire, setMenu, true)
    }
}
