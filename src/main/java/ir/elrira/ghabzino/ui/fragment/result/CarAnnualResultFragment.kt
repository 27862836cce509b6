/*
 * Shows the result of a car annual toll inquiry, takes payment for it and fetches its settlement
 * certificate. On creation, the fragment turns the bill in output into rows for a results list, so
 * output must be set before onCreate runs. The wallet precheck and the confirm button both use the
 * bill's UniqueID and Amount, and payment stays disabled unless ValidForPayment is true. For a
 * paid bill, a clickable row hands the UniqueID to continueProcedure, and callProductInquiry reads
 * that id back when it requests the certificate and opens its download link.
 */
package ir.elrira.ghabzino.ui.fragment.result

import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseResultMultiViewFragment
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.networking.callCarAnnualTollGetSettlementCertificate
import ir.elrira.networking.callReportNewCustomBillWalletPaymentPreCheck
import unnamed.BaseResultMainContentBinding
import unnamed.BillInquiryOutput5
import unnamed.BillPaymentRequest
import unnamed.BillProductCatalog
import unnamed.BillUniqueIdRequest
import unnamed.BillingSummary
import unnamed.BottomContentBinding
import unnamed.CarPlateNumber
import unnamed.Inquiry
import unnamed.InquiryActivityHost
import unnamed.ItemPadding
import unnamed.MenuEvent
import unnamed.OneArgFunction
import unnamed.ProductModel
import unnamed.PurchaseType
import unnamed.ResultsAdapter
import unnamed.SectionRow
import unnamed.SummaryItem
import unnamed.TaxCalculationRow
import ir.elrira.whygoogle.helper.formatPrice
import ir.elrira.whygoogle.helper.openUrl
import ir.elrira.whygoogle.helper.setupRecyclerView
import ir.elrira.whygoogle.helper.setVisibleIf as visibleIf

/**
 * Open class that serves as host for the shared inquiry and payment logic and reports toll inquiry
 * analytics events.
 */
open class CarAnnualResultFragment : BaseResultMultiViewFragment(), InquiryActivityHost,
    AnalyticsEvents.CarAnnualTollInquiryEvents {

    // ---------------- Shared result inputs ----------------
    var output: BillInquiryOutput5? = null
    /**
     * The payment hook falls back to CarAnnualTax if this is ever set to null.
     */
    override var purchaseType: PurchaseType? = PurchaseType.CarAnnualTax

    // ---------------- Activity / result plumbing ----------------
    override val activityForNajiCommonLogic: BaseActivity<*> get() = mainActivity
    override val customInquiryType: String? = null

    /**
     * Looked up again from the catalog on every read; the certificate-click and result events take
     * their eventNameAbbreviation from it.
     */
    override val productForNajiCommonLogic: ProductModel
        get() = BillProductCatalog.getProduct("CAR_ANNUAL_TOLL_BILL_GET_SETTLEMENT_CERTIFICATE", mainActivity)


    /**
     * No item names are supplied for the go-bank event.
     */
    override val itemsForGoBankEvent: Array<String>? get() {
        return null
    }

    /**
     * The base setup runs first, so the bindings used by initViews exist before rows are built.
     */
    override fun onCreate() {
        super.onCreate()
        initViews()
    }

    // ---------------- Results rendering ----------------
    private fun initViews() {
        // With a null output or bill, no rows are built and no adapter is set, so the list stays
        // empty.
        output?.bill?.let { bill ->
            with((mainContentViewBinding as BaseResultMainContentBinding).resultsRv) {
                // The recycler is configured before the adapter is assigned at the end of this
                // block.
                setupRecyclerView()
                // The list mixes types: one SectionRow, then possibly a plain String header and
                // TaxCalculationRow items, and ResultsAdapter renders each by its type.
                val items = arrayListOf<Any>(
                    SectionRow(
                        title = "عوارض سالیانه خودرو", items = arrayListOf(
                            SummaryItem(key = "مالک", value = bill.FullName),
                            SummaryItem(key = "نوع خودرو", value = bill.VehicleUsage),
                            SummaryItem(key = "سیستم خودرو", value = bill.VehicleSystem),
                            SummaryItem(key = "مدل خودرو", value = bill.VehicleModel),
                            SummaryItem(key = "نوع سوخت", value = bill.VehicleFuelType),
                        ).apply {
                            // The settlement-certificate row is appended only when bill.isPaid()
                            // is true, so unpaid bills show just the five vehicle rows.
                            if (bill.isPaid()) {
                                this.add(
                                    SummaryItem(
                                        key = "مفاصا حساب",
                                        value = "دریافت لینک",
                                        textColor = R.color.color_primary,
                                        icon = R.drawable.ic_download_file,
                                        onValueClicked = OneArgFunction {
                                            // The click is reported before the request starts, so
                                            // the event is logged even if the request later fails.
                                            reportGetMofasaHesabEvent(productForNajiCommonLogic.eventNameAbbreviation)
                                            // Only billUniqueID is set on this CarPlateNumber;
                                            // callProductInquiry sends that same field as the
                                            // request id.
                                            continueProcedure(CarPlateNumber().apply {
                                                billUniqueID = bill.UniqueID
                                            })
                                        }
                                    )
                                )
                            }
                        }
                    )
                )
                // Both null and an empty list skip the header and the detail rows.
                if (!bill.TaxCalculations.isNullOrEmpty()) {
                    items.add("جزئیات عوارض سالیانه خودرو:")
                    // The displayed row number is one-based, so index 0 shows as row 1 and index 4
                    // as row 5.
                    bill.TaxCalculations.forEachIndexed { index, taxCalculation ->
                        val padding = ItemPadding(
                            getDimensionInt(R.dimen.main_padding), getDimensionInt(R.dimen.main_padding)
                        )
                        // Each calculation becomes one row titled by its description, with nine
                        // key/value pairs and main_padding on both sides.
                        items.add(

                            TaxCalculationRow(

                                taxCalculation.description, listOf(
                                    SummaryItem(
                                        key = "ردیف", value = (index + 1).toString()
                                    ), SummaryItem(
                                        key = "توضیحات", value = taxCalculation.description
                                    ), SummaryItem(
                                        key = "مبلغ", value = taxCalculation.tax.formatPrice("ریال")
                                    ), SummaryItem(
                                        key = "آلایندگی", value = taxCalculation.totalFrazzle.formatPrice("ریال")
                                    ), SummaryItem(
                                        key = "جریمه دیرکرد", value = taxCalculation.penalty.formatPrice("ریال")
                                    ), SummaryItem(
                                        key = "مانده مشمول جریمه", value = taxCalculation.remain.formatPrice("ریال")
                                    ), SummaryItem(
                                        key = "بدهکار", value = taxCalculation.debit.formatPrice("ریال")
                                    ), SummaryItem(
                                        key = "بستانکار", value = taxCalculation.credit.formatPrice("ریال")
                                    ), SummaryItem(
                                        key = "مانده کل", value = taxCalculation.total.formatPrice("ریال")
                                    )
                                ), padding
                            )
                        )
                    }
                }
                // The adapter is created once, with the full list, after all rows are added.
                adapter = ResultsAdapter(mainActivity, items)
            }
        }
    }

    // ---------------- Wallet precheck elements ----------------
    override val defaultEnableConfirmAndContinueBtn: Boolean
        get() = isValidForPayment

    /**
     * The base precheck runs first; the bill-specific request then forwards its summary to the
     * same callback.
     */
    override fun callWalletPreCheck(existingCallBack: (BillingSummary) -> Unit) {
        super.callWalletPreCheck(existingCallBack)
        callReportNewCustomBillWalletPaymentPreCheck { existingCallBack(it) }
    }

    /**
     * With no bill, nothing is requested and the payment switch visibility is left unchanged.
     */
    private fun callReportNewCustomBillWalletPaymentPreCheck(preCheckCallBack: (BillingSummary) -> Unit) {
        output?.bill?.let {
            // The request holds exactly one entry, built from this bill's UniqueID.
            val emptyReportCheck = listOf(BillPaymentRequest.PreCheckBill(it.UniqueID))
            if (emptyReportCheck.isNotEmpty()) {
                // Sent with the inquiry type string also used when paying and with the currently
                // selected gateway.
                ghabzinoApiServer2.callReportNewCustomBillWalletPaymentPreCheck(
                    BillPaymentRequest(emptyReportCheck, "CarAnnualTollBillInquiryV2", selectedPaymentGatewayId)
                ) {
                    // A null result neither enables payment nor calls the callback.
                    success = { result ->
                        result?.let { preCheckOutput ->
                            enablePayment()
                            // Stored before the callback runs, so code reached from the callback
                            // can already read it.
                            walletPreCheckOutput = preCheckOutput
                            preCheckCallBack(preCheckOutput)
                        }
                    }
                    // On failure, payment is disabled and the callback is never called.
                    failure = {
                        disablePayment()
                    }
                }
            }
            (bottomContentViewBinding as? BottomContentBinding)?.paymentSwitch?.visibleIf(
                emptyReportCheck.isNotEmpty()
            )
        }
    }

    // ---------------- Inquiry precheck elements ----------------
    override val inquiryHistory: Inquiry? get() = output?.inquiry

    /**
     * Payment gateways are prepared only for a bill flagged valid for payment.
     */
    override val shouldInitPaymentGateways: Boolean
        get() = isValidForPayment

    /**
     * Null when there is no bill.
     */
    override val totalPaymentAmount: Long?
        get() = output?.bill?.Amount

    /**
     * A missing output or bill gives false, which also keeps the confirm button disabled.
     */
    private val isValidForPayment: Boolean
        get() = output?.bill?.ValidForPayment == true

    // ---------------- Payment hooks ----------------
    override fun onConfirmAndContinueBtnClicked() {
        // Pays the single bill with the selected gateway and its full Amount; the wallet entry
        // shows the plate number, or an empty string if the inquiry has none.
        output?.bill?.let { bill ->
            generalOnlineBillPay(
                gatewayId = selectedPaymentGatewayId,
                ids = listOf(bill.UniqueID),
                inquiryType = "CarAnnualTollBillInquiryV2",
                productEventNameAbbreviation = ProductEventNameAbbreviation.CATP,
                amount = bill.Amount,
                purchaseType = purchaseType ?: PurchaseType.CarAnnualTax,
                productTitle = "عوارض سالیانه خودرو",
                quantity = 1,
                billType = "CarAnnualTollV2",
                valueShowNameInWallet = "شماره پلاک:",
                valueInWallet = output?.inquiry?.carPlateNumber?.plateNumber ?: ""
            )
        }
    }

    /**
     * Left empty, so no OTP reading starts for this product.
     */
    override fun startOtpReader(otpBottomSheet: EnterOTPBottomSheet?) {
    }

    /**
     * Nothing to clean up when the OTP sheet detaches.
     */
    override fun onOtpBottomSheetDetached() {}

    /**
     * The fee argument is only forwarded to the success and failure analytics events.
     */
    override fun callProductInquiry(input: CarPlateNumber?, fee: Long, failureCB: (MenuEvent) -> Unit) {
        // A null input or id sends an empty string as the bill id.
        ghabzinoApiServer1.callCarAnnualTollGetSettlementCertificate(
            BillUniqueIdRequest(input?.billUniqueID ?: "")
        ) {
            // Failures are handed to failureCB instead of the shared failure handling
            useCommonFailureCallback = false
            // A null result reports nothing and opens nothing.
            success = { ds ->
                ds?.let {
                    reportGetMofasaHesabSuccessEvent(productForNajiCommonLogic.eventNameAbbreviation, fee)
                    // If downloadUrl is null, no link opens even though the success event has
                    // already been reported.
                    it.downloadUrl?.openUrl(mainActivity, null)
                }
            }
            // The caller's failure callback runs before the failure event is reported, with the
            // failure's code and message.
            failure = { failure ->
                failureCB(failure)
                reportGetMofasaHesabFailEvent(
                    productForNajiCommonLogic.eventNameAbbreviation,
                    fee,
                    failure.failureCode,
                    failure.failureMessage
                )
            }
        }
    }

    /**
     * No custom product is supplied; the product comes from productForNajiCommonLogic.
     */
    override val customProduct: ProductModel? get() = null

}
