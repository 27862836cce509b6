/*
 * Shows a traffic-fines inquiry result as a payable summary and sends the payment down a path
 * chosen by the selected gateway id. The caller passes in the inquiry output, vehicle type, owner
 * ids and an optional warning through the setters. The overridden properties give the base
 * fragment the amount and history, and decide whether confirm starts enabled. initPaymentGateways
 * fills the gateway picker. callWalletPreCheck enables or disables payment and caches the wallet
 * summary, which payBill later reads for the fee and needed credit. Confirming may first show a
 * warning sheet for history entries, then payBill opens the wallet, in-app or bank path.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseNajiResultFragment
import ir.elrira.ghabzino.ui.bottomSheet.InfoBottomSheet
import ir.elrira.ghabzino.ui.fragment.inAppPayment.BillsInAppPaymentFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarTrafficFinesInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.MotorTrafficFinesInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.TrafficFinesDetailsInquiryFragment
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.ghabzino.ui.fragment.wallet.BillCartWalletPaymentResultFragment
import ir.elrira.networking.callReportNewWalletPaymentPreCheck
import ir.elrira.networking.simpleCallDirectPayment
import unnamed.BillQueueInput2
import unnamed.BaseResultBottomContentBinding
import unnamed.DirectPaymentBill
import unnamed.BillsGatewayRequest
import unnamed.DisplayField
import unnamed.GetPaymentGatewayListInput
import unnamed.PaymentGatewayHolder
import unnamed.setGateways
import unnamed.Inquiry
import unnamed.InquiryOutput5
import unnamed.PurchaseType
import unnamed.QueueItem
import unnamed.SpanText
import unnamed.TrafficFinesResultBinding
import unnamed.VehicleType
import unnamed.BillingSummary
import unnamed.initView
import unnamed.openUrl

class TrafficFinesResultSummaryFragment : BaseNajiResultFragment<TrafficFinesResultBinding>() {
    /**
     * Inquiry output set by setResult. While it is null, the summary card, gateway loading and
     * payBill all do nothing.
     */
    private var result: InquiryOutput5? = null
    private var vehicleType: VehicleType? = null

    /**
     * Owner ids used to fill gaps in the plate before the details inquiry opens. When null, the
     * inquiry's own ids are used instead.
     */
    private var nationalId: String? = null
    private var mobileNumber: String? = null

    /**
     * The warning sheet appears only when the screen came from history, this is true and a
     * description is set.
     */
    private var paymentWarning: Boolean? = null
    private var paymentWarningDescription: String? = null

    override val binder: (LayoutInflater) -> TrafficFinesResultBinding
        get() = TrafficFinesResultBinding::inflate

    override val cartIconVisibility: Boolean
        get() = true

    override val inquiryHistory: Inquiry?
        get() = result?.inquiry

    override val totalPaymentAmount: Long?
        get() = result?.totalBill?.amount

    override val shouldInitPaymentGateways: Boolean
        get() = true

    /**
     * Confirm starts enabled only when the total bill is flagged valid for payment. A null result
     * or a null flag leaves it disabled.
     */
    override val defaultEnableConfirmAndContinueBtn: Boolean
        get() = result?.totalBill?.isValidForPayment == true

    override var purchaseType: PurchaseType? = PurchaseType.Bill

    /**
     * Starts false so no warning appears unless setPaymentWarning turns it on.
     */
    init {
        paymentWarning = false
    }

    /**
     * Label inserted into the details description. Any type other than Car, including null, gets
     * the second label.
     */
    private val vehicleShowName: String
        get() = if (vehicleType == VehicleType.Car) "خودرو" else "موتور"

    /**
     * Fills the summary card from the total bill and links its show-more action to the detailed
     * inquiry. The tag is CTFI for cars, MTFI for motors and empty for any other type.
     */
    override fun initInsiderView(insiderContentBinding: TrafficFinesResultBinding) {
        result?.totalBill?.let { bill ->
            insiderContentBinding.summeryBinding.initView(
                myActivity = mainActivity,
                amount = bill.amount,
                cartId = null,
                serviceId = null,
                dynamicRow1 = DisplayField(key = "کد شکایت:", value = bill.complaintCode),
                dynamicRow2 = DisplayField(key = "وضعیت شکایت:", value = bill.complaintStatus),
                showMoreLink = "جزئیات خلافی:",
                showMoreLabel = "خلافی با جزئیات",
                showMoreDescription = "برای مشاهده جزئیات خلافی، نیاز به اطلاعات مالک ${vehicleShowName} است.",
                paymentStatusText = bill.paymentStatusText,
                tagTitle = when (vehicleType) {
                    VehicleType.Car -> "CTFI"
                    VehicleType.Motor -> "MTFI"
                    else -> ""
                },
            ) {
                // The show-more click resets the pay-button flag, then builds the details inquiry
                // from the plate stored in the inquiry.
                setHasPayButtonClicked(false)
                val detailsFragment = TrafficFinesDetailsInquiryFragment()
                val carPlateNumber = inquiryHistory?.carPlateNumber
                // Fill the owner's details from this screen or the inquiry when the plate lacks them
                if (carPlateNumber?.nationalID.isNullOrEmpty() && carPlateNumber != null) {
                    // The screen-level id wins. For example, with nationalId null and an id on the
                    // inquiry, the inquiry's id is used.
                    carPlateNumber.nationalID = nationalId ?: inquiryHistory?.nationalId
                }
                if (carPlateNumber?.mobileNumber.isNullOrEmpty() && carPlateNumber != null) {
                    carPlateNumber.mobileNumber = mobileNumber ?: inquiryHistory?.mobileNumber
                }
                detailsFragment.plateNumber = carPlateNumber
                detailsFragment.refererForChooseEvent = "summary_result"
                // A null vehicle type falls back to Car for the details inquiry.
                detailsFragment.mVehicleType = vehicleType ?: VehicleType.Car
                start(detailsFragment, null)
            }
        }
    }

    /**
     * Runs the base pre-check first, then posts this bill's ids with the selected gateway. A
     * failure disables payment. A success with a null reply changes nothing.
     */
    override fun callWalletPreCheck(walletPreCheckOutput: (BillingSummary) -> Unit) {
        super.callWalletPreCheck(walletPreCheckOutput)

        // With no result the bill and payment ids are sent as empty strings. The gateway id is 0
        // when nothing is selected or the bottom binding isn't the result layout.
        ghabzinoApiServer2.callReportNewWalletPaymentPreCheck(
            BillQueueInput2(
                listOf(
                    BillQueueInput2.BillPaymentRef(
                        result?.totalBill?.billID ?: "",
                        result?.totalBill?.paymentID ?: ""
                    )
                ),
                0L,
                0L,
                selectedPaymentGatewayId
            )
        ) {
            success = { output ->
                if (output != null) {
                    enablePayment()
                    // Cached so payBill can read feeAmount and neededCreditAmount. Until this
                    // arrives, those reads are null.
                    this@TrafficFinesResultSummaryFragment.walletPreCheckOutput = output
                    walletPreCheckOutput(output)
                }
            }
            failure = {
                disablePayment()
            }
        }

    }

    /**
     * Requests the gateway list for this single bill and passes it to the picker in the bottom
     * layout. Each non-null pick goes to onPaymentGatewaySelected. With no result nothing is
     * requested, and if the bottom binding is not the result layout the reply is dropped.
     */
    override fun initPaymentGateways() {

        result?.let { result ->
            val bills = listOf(
                GetPaymentGatewayListInput.Bill(
                    result.totalBill.billID,
                    result.totalBill.paymentID
                )
            )
            ghabzinoApiServer2.simpleCall<PaymentGatewayHolder>(
                "GetPaymentGatewayListV3",
                GetPaymentGatewayListInput(0L, 0L, bills)
            ) { output ->
                (bottomContentViewBinding as? BaseResultBottomContentBinding)?.gwPaymentGateway?.setGateways(mainActivity, output) { it?.let { gateway -> onPaymentGatewaySelected(gateway) } }
            }
        }


    }

    override fun onConfirmAndContinueBtnClicked() {
        // The warning sheet is considered only for screens opened from history. Every other source
        // pays straight away.
        if (source == "history") {
            // The local copy lets the null check smart-cast the description.
            val paymentWarningDescription = paymentWarningDescription
            if (paymentWarning == true && paymentWarningDescription != null) {
                // Continue pays anyway. The other button starts a fresh car or motor inquiry with
                // history as referrer, and does nothing for any other vehicle type.
                InfoBottomSheet(
                    activity = mainActivity,
                    title = "توجه",
                    description = SpanText(paymentWarningDescription),
                    filledBtnText = "ادامه",
                    onFilledBtnClicked = {
                        payBill()
                    },
                    outlinedBtnText = "استعلام جدید",
                    onOutlinedBtnClicked = {
                        when (vehicleType) {
                            VehicleType.Car -> {
                                val inquiryFragment = CarTrafficFinesInquiryFragment()
                                inquiryFragment.refererForChooseEvent = "history"
                                start(inquiryFragment, null)
                            }

                            VehicleType.Motor -> {
                                val inquiryFragment = MotorTrafficFinesInquiryFragment()
                                inquiryFragment.refererForChooseEvent = "history"
                                start(inquiryFragment, null)

                            }

                            else -> {}
                        }
                    },
                ).show()
            } else {
                payBill()
            }
        } else {
            payBill()
        }
    }

    /**
     * Pays the stored result through the path chosen by the gateway id. A null result returns
     * without doing anything.
     */
    private fun payBill() {
        val bill = result ?: return
        val gatewayId = selectedPaymentGatewayId
        // -200 pays from the wallet, -100 pays in the app, any other id is a bank gateway
        if (gatewayId == -200L) {

            // The wallet event is reported only when not returning from a wallet payment. The
            // commission is null if the pre-check has not answered.
            if (!returnFromWalletPayment) {
                reportGoBankProductEvent(
                    customProductEventNameAbbreviation = when (vehicleType) {
                        VehicleType.Car -> ProductEventNameAbbreviation.CTFP
                        VehicleType.Motor -> ProductEventNameAbbreviation.MTFP
                        else -> null
                    },
                    amount = bill.totalBill.amount,
                    gateway = "wallet",
                    commission = walletPreCheckOutput?.feeAmount,
                )
            }

            // When shouldChargeWallet is set, the charge screen opens prefilled with the needed
            // credit from the pre-check. Otherwise the bill is tagged and queued for the wallet
            // result screen.
            if (shouldChargeWallet) {
                val chargeFragment = ChargeWalletFragment()
                chargeFragment.setDefaultAmount(walletPreCheckOutput?.neededCreditAmount)
                chargeFragment.productEventName = productEventName
                start(chargeFragment, null)
            } else {
                val resultFragment = BillCartWalletPaymentResultFragment()
                // Any non-car type, including null, gets the motor bill type.
                bill.totalBill.customBillType =
                    if (vehicleType == VehicleType.Car) "TrafficFinesByPlateNumberNoDetail" else "MotorTrafficFinesByPlateNumberNoDetail"
                resultFragment.setQueueObjects(listOf(
                    QueueItem(bill.totalBill.asFullBill, bill.inquiry, false, false, "", "", false)
                ))
                resultFragment.productEventName = when (vehicleType) {
                    VehicleType.Car -> "CTFP"
                    VehicleType.Motor -> "MTFP"
                    else -> ""
                }
                start(resultFragment, null)
            }
        } else if (gatewayId == -100L) {

            // Unlike the wallet path, the in-app path always reports the event before passing the
            // single bill to the in-app screen.
            reportGoBankProductEvent(
                customProductEventNameAbbreviation = when (vehicleType) {
                    VehicleType.Car -> ProductEventNameAbbreviation.CTFP
                    VehicleType.Motor -> ProductEventNameAbbreviation.MTFP
                    else -> null
                },
                amount = bill.totalBill.amount,
                gateway = "InApp",
                commission = walletPreCheckOutput?.feeAmount,
            )

            val inAppFragment = BillsInAppPaymentFragment()
            inAppFragment.bills = listOf(
                QueueItem(bill.totalBill.asFullBill, bill.inquiry, false, false, "", "", false)
            )
            start(inAppFragment, null)
        } else {
            // Any other id is sent as a string to direct payment. The event is reported only once
            // the reply arrives, using the first 20 characters of the payment link as the gateway
            // name. The link, when present, is passed to openUrl.
            ghabzinoApiServer2.simpleCallDirectPayment(
                BillsGatewayRequest(
                    listOf(DirectPaymentBill(bill.totalBill.billID, bill.totalBill.paymentID)),
                    gatewayId.toString()
                )
            ) { output ->
                reportGoBankProductEvent(
                    customProductEventNameAbbreviation = when (vehicleType) {
                        VehicleType.Car -> ProductEventNameAbbreviation.CTFP
                        VehicleType.Motor -> ProductEventNameAbbreviation.MTFP
                        else -> null
                    },
                    amount = bill.totalBill.amount,
                    gateway = output?.paymentLink?.take(20),
                    commission = walletPreCheckOutput?.feeAmount,
                )
                output?.paymentLink?.let { paymentLink ->
                    openUrl(paymentLink, mainActivity, null)
                }
            }
        }
    }

    /**
     * Only stores the value. Nothing already on screen is refreshed by this call.
     */
    fun setResult(result: InquiryOutput5?) {
        this.result = result
    }

    fun setVehicleType(vehicleType: VehicleType?) {
        this.vehicleType = vehicleType
    }

    fun setNationalId(nationalId: String?) {
        this.nationalId = nationalId
    }

    fun setMobileNumber(mobileNumber: String?) {
        this.mobileNumber = mobileNumber
    }

    /**
     * Accepts null, which onConfirmAndContinueBtnClicked treats the same as false.
     */
    fun setPaymentWarning(paymentWarning: Boolean?) {
        this.paymentWarning = paymentWarning
    }

    fun setPaymentWarningDescription(paymentWarningDescription: String?) {
        this.paymentWarningDescription = paymentWarningDescription
    }
}
