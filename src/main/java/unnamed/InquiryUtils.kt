package unnamed

import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.bottomSheet.BillExtendedInquiryTermsAndConditionsBottomSheet
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.networking.`APIsKt$callCheckEndUserNajiServiceCredential$$inlined$call$2`
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.connection.RoutePlanner
import org.conscrypt.OpenSSLProvider

/**
 * Helpers that append write into the caller's StringBuilder, so the text returned also holds
 * whatever the builder had before.
 */
object InquiryUtils {
    @JvmStatic
    fun appendStringAndChar(pair: StringBuilder, left: String, right: Char): String {
        // Left goes in before right. For example, a builder holding "ab" with "c" and 'd' returns
        // "abcd".
        pair.append(left)
        pair.append(right)
        return pair.toString()
    }

    @JvmStatic
    fun appendLongAndString(pair: StringBuilder, left: Long, right: String): String {
        pair.append(left)
        pair.append(right)
        return pair.toString()
    }

    @JvmStatic
    fun buildStringBuilder(right: Long, literal: String, right2: String, right3: String): StringBuilder {
        // The order is literal, then right, right2 and right3. For example, (5, "x=", "a", "b")
        // gives "x=5ab".
        return java.lang.StringBuilder(literal).append(right).append(right2).append(right3)
    }

    @JvmStatic
    fun registerProviderEntries(provider: OpenSSLProvider, right: String, left: String, left2: String, right2: String): StringBuilder {
        // Both pairs go into the provider in this order. The returned builder is new and empty.
        provider.put(right, left)
        provider.put(left2, right2)
        return StringBuilder()
    }

    @JvmStatic
    fun appendClassName(value: Class<*>, left: String): String {
        // The class goes through Class.toString. For example, "T: " with String gives "T: class
        // java.lang.String".
        return "$left$value"
    }

    @JvmStatic
    fun newRequestBuilder(connection: ApiClient): CallbackOptions {
        // Each call returns a new CallbackOptions, so options set for one request never carry over
        // to another.
        return CallbackOptions()
    }

    @JvmStatic
    fun combineValues(left: Int, left2: Int, right2: Int, right3: Int): Int {
        // Only left goes through rm0.d. The other three are added as they are, and Int overflow
        // wraps.
        return ct0Free(left) + left2 + right2 + right3
    }

    private fun ct0Free(value: Int): Int = rm0.d(value)

    @JvmStatic
    fun hasNextOrDefault(select: RoutePlanner, minute: RealConnection? = null): Boolean {
        return select.hasNext(minute)
    }

    @JvmStatic
    fun appendAndPut(pair: StringBuilder, right: String, left: String, provider: OpenSSLProvider, literal: String) {
        // The value stored under literal is the builder's whole contents after both appends.
        pair.append(right)
        pair.append(left)
        provider.put(literal, pair.toString())
    }

    @JvmStatic
    fun reportWalletEvent(this_: InquiryActivityHost, right: Long, right2: Long, left: String, right3: Int? = null, left2: Array<String>? = null) {
        // The fixed "wallet" takes the place of the product's abbreviation, and the fourth
        // argument is always null.
        return this_.reportGoBankEvent(right, right2, "wallet", null, left, right3, left2)
    }

    // Token kinds are passed as 1-based ints.
    @JvmStatic
    fun jsonTokenName(token: Int): String = when (token) {
        // Any value outside 1..10 returns the text "null", not a null reference.
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }

    @JvmStatic
    fun jsonTokenTypeName(type: Int): String = when (type) {
        // This uses the same mapping as jsonTokenName.
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }

    @JvmStatic
    fun protocolName(kind: Int): String = when (kind) {
        // Any other value returns the text "null".
        1 -> "TLS"
        2 -> "PLAINTEXT"
        else -> "null"
    }

    @JvmStatic
    fun directionName(mode: Int): String = when (mode) {
        1 -> "INBOUND"
        2 -> "OUTBOUND"
        else -> "null"
    }

    @JvmStatic
    fun checkRecentlyInquiryStatus(this_: InquiryActivityHost, this_2: CarPlateNumber?, check: OneArgFunction) {
        AppUtils.checkRecentlyInquiryStatus(this_.activityForNajiCommonLogic.ghabzinoApiServer2, InquiryInput2(getInquiryTypeName(this_), this_.getInquiryValueForCheckRecentlyInquiryStatus(this_2)), InquiryStatusCallback(this_, check, 0))
    }

    @JvmStatic
    fun checkNotNull(right: Int) {
        // Zero stands for a null reference and goes to ct0.g with that message. Any other value
        // has no effect.
        if (right == 0) {
            ct0.g("null reference")
        }
    }

    @JvmStatic
    fun callInquiryWithAmount(this_: InquiryActivityHost, start: Long?, errorA: OneArgFunction?, errorB: OneArgFunction) {
        InquiryApis.callInquiryProductsPreCheck(this_.activityForNajiCommonLogic.ghabzinoApiServer2, getInquiryTypeName(this_), start, errorA, CallbackWrapper(17, errorB), 12)
    }

    // Only verifies that none of the arguments is null.
    @JvmStatic
    fun checkAllNotNull(text: String, text2: String, text3: String, this_: String, tag: String) {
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
        val callbackOptions = newRequestBuilder(ghabzinoApiServer1)
        // onStart and onEnd must be set before the options are wrapped and the call is made.
        callbackOptions.onStart = CredentialCheckCallback(this_, plateNumbers, this_2, data, callback, 1)
        callbackOptions.onEnd = CallbackWrapper(16, callback)
        val lazyOptions = sq2.a(OptionsProvider(callbackOptions, 29))
        val endpoint = ghabzinoApiServer1.defaultEndpoint
        ghabzinoApiServer1.valueProvider?.invoke()
        ghabzinoApiServer1.call(`APIsKt$callCheckEndUserNajiServiceCredential$$inlined$call$2`(), lazyOptions, "CheckEndUserNajiServiceCredential", inquiryInput, null, true, null, endpoint)
    }

    @JvmStatic
    fun getInquiryIdentifier(this_: InquiryActivityHost, data: CarPlateNumber?): String {
        val type = getInquiryTypeName(this_)
        // The identifier depends on the inquiry type. Types not listed here fall back to the full
        // server model as JSON.
        val result = when (type) {
            "NajiServiceVehicleAuthenticityInquiry" -> data?.toFullServerModel()?.let { q92().k(it) }
            "NajiServiceVehicleAuthenticityInquiryV2" -> data?.toFullServerModel()?.let { q92().k(it) }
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

    // Levels 1..5 map to ERROR, WARN, INFO, DEBUG and TRACE.
    @JvmStatic
    fun isLevelEnabled(c: mc3, b: Int): Boolean {
        // Each level becomes a number from 40 down to 0. For example, 3 (INFO) becomes 20 and
        // checks c.d(). A value outside 1..5 throws before any check.
        val i = when (b) {
            1 -> 40
            2 -> 30
            3 -> 20
            4 -> 10
            5 -> 0
            else -> throw NullPointerException()
        }
        return when (i) {
            0 -> c.e()
            10 -> c.b()
            20 -> c.d()
            30 -> c.a()
            40 -> c.c()
            else -> {
                val typeName = when (b) {
                    1 -> "ERROR"
                    2 -> "WARN"
                    3 -> "INFO"
                    4 -> "DEBUG"
                    5 -> "TRACE"
                    else -> "null"
                }
                hq1.y("Level [", typeName, "] not recognized.")
                false
            }
        }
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
        val bankName = InquiryContinuation(this_t, currentBalanceAmount, convey, push)
        // Two-step products report the step before the sheet opens. The plate map follows the same
        // first-section rule as the credential check.
        if ((convey.customProduct ?: convey.productForNajiCommonLogic).isTwoStepProduct) {
            val file = this_t?.plateNumberSection01
            val stSource = if (file != null && !file.isEmpty()) {
                this_t?.carPlateSectionsAsMap
            } else {
                null
            }
            EventReporter.reportInquiryStep(convey, (convey.customProduct ?: convey.productForNajiCommonLogic).eventNameAbbreviation, stSource, null, null)
        }
        val activityForNajiCommonLogic: BaseActivity = convey.activityForNajiCommonLogic
        val eventNameAbbreviation: ProductEventNameAbbreviation = (convey.customProduct ?: convey.productForNajiCommonLogic).eventNameAbbreviation
        // The confirm callback gets the continuation along with the total and needed credit
        // amounts.
        BillExtendedInquiryTermsAndConditionsBottomSheet(activityForNajiCommonLogic, creditAction, inquiryOnBack, najiWalletBalance, totalAmount, plainToInquiryOnBack, eventNameAbbreviation, copilotTexts, SheetActionCallback(20), PaymentConfirmCallback(bankName, inquiryOnBack, plainToInquiryOnBack), SheetDismissCallback(1)).show()
    }

    @JvmStatic
    fun reportProductEvent(this_: InquiryActivityHost, right: Long, right2: Long, this_2: String, left: String, right3: Int?, left2: Array<String>?) {
        // The abbreviation prefers customProduct over productForNajiCommonLogic.
        return this_.reportGoBankEvent((this_.customProduct ?: this_.productForNajiCommonLogic).eventNameAbbreviation, right, right2, this_2, left, right3, left2)
    }

    @JvmStatic
    fun getAllKeys(exception: nm4): Set<*> {
        return exception.k().q()
    }

    @JvmStatic
    fun getEntrySet(type: nm4, this_: kk): Set<*>? {
        return type.k().v(this_)
    }

    @JvmStatic
    fun containsEntry(this_: nm4, scope: kk): Boolean {
        return this_.k().I(scope)
    }

    @JvmStatic
    fun getValue(this_: nm4, scope: kk): Any? {
        return this_.k().r(scope)
    }

    @JvmStatic
    fun updateValue(this_: nm4, scope: kk, key: zq0?): Any? {
        return this_.k().z(scope, key)
    }

    @JvmStatic
    fun putValue(this_: nm4, scope: kk, it: Any?): Any? {
        return this_.k().o(scope, it)
    }

    @JvmStatic
    fun saveEntry(this_: nm4, script: y50?) {
        this_.k().A(script)
    }

    @JvmStatic
    fun lookupEntry(this_: nm4, where: kk): zq0? {
        return this_.k().R(where)
    }

    @JvmStatic
    fun getInquiryTypeName(this_: InquiryActivityHost): String {
        // customInquiryType wins first, then customProduct's inquiryType, then
        // productForNajiCommonLogic's.
        return this_.customInquiryType ?: (this_.customProduct ?: this_.productForNajiCommonLogic).inquiryType
    }

    @JvmStatic
    fun preCheckInquiryProducts(this_: InquiryActivityHost, booth: Long? = null, amount: CallbackDispatcher? = null, executor: OneArgFunction) {
        return this_.callInquiryProductsPreCheck(booth, if (amount == null) null else { f -> amount.invoke(f) }, { executor.invoke(it) })
    }

    @JvmStatic
    fun startInquiryWithPreCheck(this_: CarPlateNumber?, _this_2: InquiryActivityHost, en: Boolean, enIndiaVersion: Boolean) {
        // booth is left null, so the pre-check runs without an amount.
        return preCheckInquiryProducts(_this_2, amount = CallbackDispatcher(24, _this_2, this_), executor = PreCheckCallback(this_, _this_2, en, enIndiaVersion))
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

    @JvmStatic
    fun isExcludedType(type: Int): Boolean {
        // Returns true only for 4 and 5. Any value outside 1..5 throws NullPointerException.
        return when (type) {
            1, 2, 3 -> false
            4 -> true
            5 -> true
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun isExcludedCategory(category: Int): Boolean {
        // Returns true only for 3 and 4. Any value outside 1..4 throws NullPointerException.
        return when (category) {
            1, 2 -> false
            3 -> true
            4 -> true
            else -> throw NullPointerException()
        }
    }
}
