/*
 * Shows a vehicle tax inquiry result as a vehicle details card and a list of bills, and pays all
 * the bills through the shared payment flow. Each bill row can either request its tax calculation
 * breakdown or download its settlement certificate. The row callbacks set isCertificateDownload
 * before calling continueProcedure. customProduct is derived from that flag, and
 * callProductInquiry branches on whether customProduct is null. The vehicle card, bill list,
 * payment enabling, amount and inquiry history all read taxResult, so it is supplied through
 * setTaxResult before the view is built.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater
import android.view.View
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseNajiResultFragment
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.VehicleTaxBillCalculationDetailsBottomSheet
import ir.elrira.networking.callReportNewCustomBillWalletPaymentPreCheck
import ir.elrira.networking.callVehicleTaxBillCalculationInquiry
import ir.elrira.networking.callVehicleTaxBillGetSettlementCertificate
import unnamed.VehicleTaxBillsAdapter
import unnamed.BillingSummary
import unnamed.BillPaymentRequest
import unnamed.BillInput3 as CalculationInquiryInput
import unnamed.InquiryActivityHost
import unnamed.InquiryInfo
import unnamed.InsiderContentBinding
import unnamed.MenuEvent
import unnamed.PlateNumber
import unnamed.ProductModel
import unnamed.PurchaseType
import unnamed.BillUniqueIdInput as SettlementCertificateInput
import unnamed.SummaryItem
import unnamed.VehicleTaxResult
import unnamed.VehicleType
import unnamed.adapt
import kotlin.apply
import unnamed.bindResultCardWithDefaults
import ir.elrira.whygoogle.helper.openUrl as openCrate

abstract class VehicleTaxResultFragment :
    BaseNajiResultFragment<InsiderContentBinding>(),
    InquiryActivityHost,
    AnalyticsEvents.SettlementCertificateEvents,
    AnalyticsEvents.ProductEvents {

    /**
     * Its event abbreviation labels the calculation path's start and inquiry-success events.
     * customProduct exposes it only while the calculation path is selected.
     */
    abstract val productForTaxCalculation: ProductModel

    abstract val vehicleType: VehicleType
    override val customInquiryType: String? = null
    /**
     * Null while certificate download is selected. callProductInquiry reads that null as the
     * signal to request the certificate instead of the calculation.
     */
    override val customProduct: ProductModel?
        get() =
            if (isCertificateDownload) null else productForTaxCalculation

    override val itemsForGoBankEvent: Array<String>?
        get() = null

    /**
     * onConfirmAndContinueBtnClicked returns without paying if this has been set to null.
     */
    override var purchaseType: PurchaseType? = PurchaseType.VehicleTax

    override val activityForNajiCommonLogic: BaseActivity<*>
        get() = mainActivity

    override val confirmAndContinueBtnText: String
        get() = "پرداخت"

    /**
     * Sent with both the wallet pre-check and the payment. A vehicle type other than Car or Motor
     * falls to the else branch.
     */
    private val inquiryType: String
        get() = when (vehicleType) {
            VehicleType.Car -> "CarTaxInquiryV2"
            VehicleType.Motor -> "MotorTaxInquiryV2"
            else -> ""
        }

    private val vehicleShowName: String
        get() = when (vehicleType) {
            VehicleType.Car -> "خودرو"
            VehicleType.Motor -> "موتور"
            else -> ""
        }

    private var taxResult: VehicleTaxResult? = null

    /**
     * Binding happens only in initInsiderView, so a result set after that has run is not drawn by
     * this code.
     */
    fun setTaxResult(taxResult: VehicleTaxResult?) {
        this.taxResult = taxResult
    }

    override val binder: (LayoutInflater) -> InsiderContentBinding
        get() = InsiderContentBinding::inflate

    // true: a selected bill downloads its settlement certificate; false: it requests the tax calculation
    private var isCertificateDownload = true

    /**
     * True when at least one bill has validForPayment. A null result, null bills or an empty list
     * gives false, which leaves the confirm button and the payment gateways off.
     */
    private fun isValidForPayment() = taxResult?.bills?.any { it.validForPayment } ?: false

    override fun initInsiderView(insiderContentBinding: InsiderContentBinding): Unit = insiderContentBinding.run {
        // With no result, nothing is bound and vehicleInfoLayout's visibility is left as it was.
        taxResult?.let { taxResult ->
            vehicleInfoLayout.root.visibility = View.VISIBLE
            vehicleInfoLayout.bindResultCardWithDefaults(
                mainActivity,
                "اطلاعات $vehicleShowName",
                true,
                SummaryItem("سیستم", taxResult.vehicleSystem),
                SummaryItem("تیپ", taxResult.vehicleTip),
                listOf(
                    SummaryItem("شماره موتور", taxResult.vehicleEngineNumber),
                    SummaryItem("شماره شاسی", taxResult.vehicleChassisNumber),
                    SummaryItem("نوع سوخت", taxResult.vehicleFuelType),
                    SummaryItem("مدل $vehicleShowName", taxResult.vehicleModel),
                    SummaryItem("نوع $vehicleShowName", taxResult.vehicleUsage),
                    SummaryItem("مالک", taxResult.ownerName)
                )
            )

            billsRv.adapt {
                // The first callback is the calculation path and the second is the certificate
                // path. Each wraps the bill's unique ID in a PlateNumber. The flag is set before
                // continueProcedure because customProduct reads it.
                adapter = VehicleTaxBillsAdapter(taxResult.bills, {
                    isCertificateDownload = false
                    val inquiryId = inquiryHistory?.ID
                    reportStartEvent(
                        productForTaxCalculation.eventNameAbbreviation,
                        null,
                        null,
                        inquiryId
                    )
                    continueProcedure(PlateNumber().apply { billUniqueID = it })
                }, {
                    isCertificateDownload = true
                    // This reports under productForNajiCommonLogic's abbreviation, not
                    // productForTaxCalculation's.
                    reportGetMofasaHesabEvent(productForNajiCommonLogic.eventNameAbbreviation)
                    continueProcedure(PlateNumber().apply { billUniqueID = it })
                })
            }
        }
    }

    override val inquiryHistory: InquiryInfo?
        get() = taxResult?.inquiry

    override val defaultEnableConfirmAndContinueBtn: Boolean
        get() = isValidForPayment()

    override val shouldInitPaymentGateways: Boolean
        get() = isValidForPayment()

    override val totalPaymentAmount: Long?
        get() = taxResult?.totalAmount

    override fun callProductInquiry(input: PlateNumber?, fee: Long, failureCB: (MenuEvent) -> Unit) {
        // customProduct is null exactly when isCertificateDownload is true. A null input sends an
        // empty bill ID.
        if (customProduct == null) {
            ghabzinoApiServer1.callVehicleTaxBillGetSettlementCertificate(
                SettlementCertificateInput(input?.billUniqueID ?: "")
            ) {
                // Turns off the shared failure handling for this call, so errors reach the
                // failureCB passed below.
                useCommonFailureCallback = false
                // A null output is ignored: no event is reported and no URL is opened.
                success { output ->
                    output?.let {
                        val inquiryId = inquiryHistory?.ID
                        reportFinalizedEvent(
                            productForNajiCommonLogic.eventNameAbbreviation,
                            null,
                            null,
                            null,
                            null,
                            inquiryId
                        )
                        it.downloadUrl.openCrate(mainActivity, null)
                    }
                }
                failure(failureCB)
            }
            // Without this return, the calculation inquiry would also run after the certificate
            // request.
            return
        }
        ghabzinoApiServer1.callVehicleTaxBillCalculationInquiry(
            CalculationInquiryInput(input?.billUniqueID ?: "")
        ) {
            useCommonFailureCallback = false
            success { output ->
                output?.let {
                    reportInquirySuccessEvent(productForTaxCalculation.eventNameAbbreviation, null, null, null, null)
                    // Lists the returned calculations in a bottom sheet titled with the vehicle
                    // name.
                    VehicleTaxBillCalculationDetailsBottomSheet(
                        mainActivity,
                        vehicleShowName,
                        it.calculations
                    ).show()
                }
            }
            failure(failureCB)
        }
    }

    override fun callWalletPreCheck(walletPreCheckOutput: ((walletBalanceResult: BillingSummary) -> Unit)) {
        // The base pre-check runs first, and the vehicle-tax-specific pre-check follows.
        super.callWalletPreCheck(walletPreCheckOutput)
        // Every bill is sent regardless of validForPayment. With no result, an empty list is sent.
        ghabzinoApiServer2.callReportNewCustomBillWalletPaymentPreCheck(
            BillPaymentRequest(
                taxResult?.bills?.map {
                    BillPaymentRequest.PreCheckBill(it.uniqueID)
                } ?: emptyList(),
                inquiryType,
                selectedPaymentGatewayId
            )
        ) {
            success { output ->
                output?.let {
                    // Only a non-null success enables payment. A null output neither enables nor
                    // disables it.
                    enablePayment()
                    // The qualifier is needed because the parameter with the same name shadows the
                    // property.
                    this@VehicleTaxResultFragment.walletPreCheckOutput = it
                    walletPreCheckOutput(it)
                }
            }
            failure {
                disablePayment()
            }
        }
    }

    /**
     * Pays every bill in the result in one request. For example, three bills give three IDs and a
     * quantity of 3.
     */
    override fun onConfirmAndContinueBtnClicked() {
        val gatewayId = selectedPaymentGatewayId
        val purchaseType = purchaseType ?: return
        // Returns without paying when there is no result or its bills are null.
        val uids = taxResult?.bills?.map { it.uniqueID } ?: return
        generalOnlineBillPay(
            gatewayId = gatewayId,
            ids = uids,
            inquiryType = inquiryType,
            productEventNameAbbreviation =
            if (vehicleType == VehicleType.Car) ProductEventNameAbbreviation.CTTP
            else ProductEventNameAbbreviation.MTTP,
            amount = taxResult?.totalAmount ?: 0,
            purchaseType = purchaseType,
            productTitle = "مالیات انتقال $vehicleShowName",
            quantity = uids.size,
            billType = when (vehicleType) {
                // Parallels inquiryType, with the V2 bill type names.
                VehicleType.Car -> "CarTaxV2"
                VehicleType.Motor -> "MotorTaxV2"
                else -> ""
            },
            valueShowNameInWallet = "شماره پلاک:",
            valueInWallet = taxResult?.inquiry?.valueShowName ?: ""
        )
    }

    /**
     * Left empty, so the OTP hooks do nothing in this fragment.
     */
    override fun onOtpBottomSheetDetached() {}

    override fun startOtpReader(sheet: EnterOTPBottomSheet?) {}

}
