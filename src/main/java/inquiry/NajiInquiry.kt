package inquiry

import ir.elrira.ghabzino.model.api.NajiServiceCarIdentificationDocumentsStatusInquiryOutput
import ir.elrira.ghabzino.model.api.NajiServicePlateNumbersInquiryOutput
import ir.elrira.ghabzino.model.api.TrafficFinesInquiryByPlateNumberNoDetailOutput
import ir.elrira.ghabzino.model.api.TrafficFinesInquiryOutput
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.ghabzino.ui.fragment.result.CarTaxResultFragment
import ir.elrira.ghabzino.ui.fragment.result.MotorTaxResultFragment
import ir.elrira.ghabzino.ui.fragment.result.NajaDrivingLicenceNegativePointResultFragment
import ir.elrira.ghabzino.ui.fragment.result.NajaDrivingLicenceStatusResultFragment
import ir.elrira.ghabzino.ui.fragment.result.NajaPlateNumberResultFragment
import ir.elrira.ghabzino.ui.fragment.result.NajiCarIdentificationDocumentsStatusResultFragment
import ir.elrira.ghabzino.ui.fragment.result.NoDetailTrafficFinesResultFragment
import ir.elrira.ghabzino.ui.fragment.result.TechnicalInspectionResultFragment
import ir.elrira.ghabzino.ui.fragment.result.ThirdPartyInsuranceResultFragment
import ir.elrira.ghabzino.ui.fragment.result.TrafficFinesResultFragment
import ir.elrira.networking.callEndPoint
import ir.elrira.whygoogle.fragment.WhyGoogleFragment
import unnamed.AnalyticsLogger
import unnamed.ApiFailure
import unnamed.CarPlateNumber
import unnamed.InquiryActivityHost
import unnamed.InquiryOutput2
import unnamed.InquiryResult3
import unnamed.InquiryResult4
import unnamed.JsonConverter
import unnamed.LicenseOutput
import unnamed.Output3
import unnamed.PlateInquiryInput
import unnamed.ProductModel
import unnamed.getProduct

/**
 * The older Naji screens' inquiry, run through the newer Naji flow (InquiryUtils, behind
 * InquiryActivityHost) for one inquiry: the owner's credential check with its code sheet, then the
 * pre-check, the terms, a wallet charge when the wallet is short, and the inquiry itself, whose
 * answer opens the result screen of its type.
 *
 * product is the older screens' product key, inquiryType the Naji type the fee and the history go
 * by, endPoint the inquiry's operation and entryPoint the event the older screens name it by. With
 * onChecked set, the host only checks the credential and runs onChecked after it.
 */
class NajiInquiry(
    private val activity: MainActivity,
    private val endPoint: String,
    private val product: String,
    inquiryType: String?,
    private val entryPoint: String?,
    private val onChecked: (() -> Unit)? = null
) : InquiryActivityHost {
    override val activityForNajiCommonLogic: BaseActivity<*> get() = activity
    override val customInquiryType: String? = inquiryType
    override val customProduct: ProductModel? = null
    override val productForNajiCommonLogic: ProductModel get() = getProduct(product, activity)
    override val itemsForGoBankEvent: Array<String>? = null

    override fun onOtpBottomSheetDetached() {}

    /** The older screens read no SMS: the code is typed into the sheet. */
    override fun startOtpReader(enterOTPBottomSheet: EnterOTPBottomSheet?) {}

    /** A credential check alone goes on with onChecked; an inquiry with the pre-check. */
    override fun continueProcedure(inquiry: CarPlateNumber?, requiredTaxAnalyticsLog: Boolean, isFromResultSameInquiry: Boolean) {
        onChecked?.invoke() ?: super.continueProcedure(inquiry, requiredTaxAnalyticsLog, isFromResultSameInquiry)
    }

    override fun callProductInquiry(input: CarPlateNumber?, fee: Long, failureCB: (ApiFailure) -> Unit) {
        entryPoint?.let { AnalyticsLogger.logEvent(it) }
        val request = PlateInquiryInput(JsonConverter().toJson(input?.toFullServerModel()))
        // The answer of each inquiry type is read as that type's output and opens its result screen.
        when (customInquiryType ?: productForNajiCommonLogic.inquiryType) {
            "TrafficFinesInquiryByPlateNumberNoDetail", "MotorTrafficFinesInquiryByPlateNumberNoDetail" ->
                inquire<TrafficFinesInquiryByPlateNumberNoDetailOutput>(request, failureCB) { NoDetailTrafficFinesResultFragment().apply { output = it; source = "inquiry" } }
            "NajiServiceCarIdentificationDocumentsStatusInquiry" ->
                inquire<NajiServiceCarIdentificationDocumentsStatusInquiryOutput>(request, failureCB) { NajiCarIdentificationDocumentsStatusResultFragment().apply { result = it; source = "inquiry" } }
            "NajiServicePlateNumbersInquiry" ->
                inquire<NajiServicePlateNumbersInquiryOutput>(request, failureCB) { NajaPlateNumberResultFragment().apply { result = it; source = "inquiry" } }
            "NajiServiceDrivingLicenseStatusInquiry" ->
                inquire<LicenseOutput>(request, failureCB) { NajaDrivingLicenceStatusResultFragment().apply { setDrivingLicenceStatusResult(it); source = "inquiry" } }
            "NajiServiceDrivingLicenseNegativePointInquiry" ->
                inquire<Output3>(request, failureCB) { NajaDrivingLicenceNegativePointResultFragment().apply { setDrivingLicenceNegativePointResult(it); source = "inquiry" } }
            "TechnicalExaminationCertificateInquiry" ->
                inquire<InquiryResult3>(request, failureCB) { TechnicalInspectionResultFragment().apply { output = it; source = "inquiry" } }
            "CarTaxInquiry" ->
                inquire<TaxResult>(request, failureCB) { CarTaxResultFragment().apply { carTaxResult = it; source = "inquiry" } }
            "MotorTaxInquiry" ->
                inquire<TaxResult>(request, failureCB) { MotorTaxResultFragment().apply { setMotorTaxResult(it); source = "inquiry" } }
            "ThirdPartyInsuranceInquiry" ->
                inquire<InquiryOutput2>(request, failureCB) { ThirdPartyInsuranceResultFragment().apply { thirdPartyInsuranceResult = it; source = "inquiry" } }
            // The traffic fines with details, of a car or a motorcycle.
            else -> inquire<TrafficFinesInquiryOutput>(request, failureCB) { TrafficFinesResultFragment().apply { result = it; attachedProduct = product; source = "inquiry" } }
        }
    }

    /** The car or motorcycle tax answer as the tax result screens take it. */
    private class TaxResult : InquiryResult4()

    /** Calls endPoint; an answer opens the screen that result makes of it, a failure goes to failureCB. */
    private inline fun <reified T> inquire(request: Any, noinline failureCB: (ApiFailure) -> Unit, crossinline result: (T) -> WhyGoogleFragment<*>) =
        activity.ghabzinoApiServer1.callEndPoint<T>(endPoint, request) {
            onStart = { output -> output?.let { activity.start(result(it)) } }
            onEnd = failureCB
        }
}

/** The owner's credential check (and code) of the plate's inquiry, then onChecked. */
fun MainActivity.callApiByNajiCheck(plateNumber: CarPlateNumber, onChecked: () -> Unit) =
    NajiInquiry(this, "", "", null, null, onChecked).checkEndUserNajiServiceCredential(plateNumber, null, null) {}

fun MainActivity.checkDirectInquiry(plateNumber: CarPlateNumber, onChecked: () -> Unit) = callApiByNajiCheck(plateNumber, onChecked)

fun MainActivity.checkThen(plateNumber: CarPlateNumber, onChecked: () -> Unit) = callApiByNajiCheck(plateNumber, onChecked)

/** The paid Naji inquiry of the plate at endPoint (pre-check, terms, wallet, result). */
fun MainActivity.callInquiry(plateNumber: CarPlateNumber?, endPoint: String, product: String, inquiryType: String?, entryPoint: String?) =
    NajiInquiry(this, endPoint, product, inquiryType, entryPoint).continueProcedure(plateNumber)

fun MainActivity.buyDirect(plateNumber: CarPlateNumber?, endPoint: String, product: String, inquiryType: String?, entryPoint: String?) =
    callInquiry(plateNumber, endPoint, product, inquiryType, entryPoint)

fun MainActivity.startInquiry(plateNumber: CarPlateNumber?, endPoint: String, product: String, inquiryType: String?, entryPoint: String?) =
    callInquiry(plateNumber, endPoint, product, inquiryType, entryPoint)

fun singleInquiry(activity: MainActivity, plateNumber: CarPlateNumber?, endPoint: String, product: String, inquiryType: String?, entryPoint: String?) =
    activity.callInquiry(plateNumber, endPoint, product, inquiryType, entryPoint)

fun startNajiInquiry(activity: MainActivity, plateNumber: CarPlateNumber?, endPoint: String, product: String, inquiryType: String?, entryPoint: String?) =
    activity.callInquiry(plateNumber, endPoint, product, inquiryType, entryPoint)

/** The by-plate traffic fines steps of the older violation-type sheet. */
object InquiryTracker {
    /**
     * The plate's recent traffic fines inquiry (the server's recent-inquiry check): the owner's
     * national ID and mobile number kept with it (its ExtraInfo) fill the plate, then onDone runs.
     */
    fun inquire(activity: MainActivity, plateNumber: CarPlateNumber, onDone: () -> Unit) {
        val inquiryType = if (plateNumber.plateNumberSection03.isNullOrEmpty()) "MotorTrafficFinesInquiryByPlateNumber" else "TrafficFinesInquiryByPlateNumber"
        NajiInquiry(activity, "", "TRAFFIC_FINES_BY_PLATE", inquiryType, null).callCheckRecentlyInquiryStatus(plateNumber) { status ->
            val owner = status?.ExtraInfo?.takeIf { it.trim().startsWith("{") }?.let { JsonConverter().fromJson(Map::class.java, it) }
            (owner?.get("NationalID") as? String)?.let { plateNumber.nationalID = it }
            (owner?.get("MobileNumber") as? String)?.let { plateNumber.mobileNumber = it }
            onDone()
        }
    }

    fun logInquiry(activity: MainActivity, plateNumber: CarPlateNumber?, endPoint: String, product: String, inquiryType: String?, entryPoint: String?) =
        activity.callInquiry(plateNumber, endPoint, product, inquiryType, entryPoint)
}

