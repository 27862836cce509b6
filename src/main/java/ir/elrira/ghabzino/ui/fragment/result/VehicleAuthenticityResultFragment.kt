/*
 * Shows the result of a vehicle inquiry held in resultVehicleAuthenticity. onCreate turns its
 * Detail into titled sections in the results RecyclerView. The confirm button builds a receipt
 * fragment from the same Detail and passes it to start. Both paths read the same nullable field
 * and do nothing when it or its Detail is null, so the field has to be set before onCreate and
 * before the button is pressed. How much is listed depends on CanTransfer, while the remaining
 * overrides forward each analytics callback to AnalyticsEventReporter.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.View
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseResultMultiViewFragment
import unnamed.AnalyticsEventReporter
import unnamed.BillOutput2
import unnamed.DetailAdapter
import unnamed.Inquiry
import unnamed.SummaryItem
import unnamed.TitleExtraInfo
import unnamed.TransferStatusInfo
import ir.elrira.whygoogle.helper.setupRecyclerView as configureRecyclerView
import unnamed.formatAmount

class VehicleAuthenticityResultFragment : BaseResultMultiViewFragment(), AnalyticsEvents.ProductEvents {

    /**
     * Inquiry result assigned from outside the fragment. onCreate reads it once, so a value set
     * after onCreate leaves the list empty, while the button handler reads it at click time.
     */
    var resultVehicleAuthenticity: BillOutput2? = null


    /**
     * Passes the inquiry record carried in the result to the base class, and is null whenever no
     * result has been set.
     */
    override val inquiryHistory: Inquiry?
        get() = resultVehicleAuthenticity?.Inquiry


    /**
     * The confirm button starts enabled with no input check, because this screen only displays a
     * result.
     */
    override val defaultEnableConfirmAndContinueBtn: Boolean
        get() = true

    /**
     * Fixed label for the confirm button, whose handler builds the receipt in
     * onConfirmAndContinueBtnClicked.
     */
    override val confirmAndContinueBtnText: String
        get() = "اشتراک‌گذاری"



    /**
     * Reports the share event and opens a receipt with twelve fixed rows. Without a Detail, the
     * click neither reports an event nor opens anything.
     */
    override fun onConfirmAndContinueBtnClicked() {
        resultVehicleAuthenticity?.Detail?.let { response ->
            reportShareEvent(productEventNameAbbreviation)
            val fragment = VehicleAuthenticityReceiptFragment()
            // One of two fixed sentences is chosen from CanTransfer, so the receipt headline
            // always follows the transfer flag rather than the Status text.
            fragment.setStatusText(if (response.CanTransfer) "این خودرو قابل نقل و انتقال است." else "این خودرو قابل نقل و انتقال نیست.")
            // Unlike the on-screen list, the receipt includes the debt, tax and insurance rows
            // whether or not CanTransfer is true. The three amounts are formatted with the rial
            // unit label, and the other values are shown as received.
            fragment.setKeyValueItems(listOf(
                SummaryItem("وضعیت انتقال", response.Status),
                SummaryItem("اطلاعات خودرو", response.Tip),
                SummaryItem("رنگ", response.Color),
                SummaryItem("مدل خودرو", response.Model),
                SummaryItem("میزان خلافی", response.Debt.formatAmount("ریال")),
                SummaryItem("وضعیت خلافی", response.DebtStatus),
                SummaryItem("بدهی عوارض آزادراهی", response.DebtFreewayTolls.formatAmount("ریال")),
                SummaryItem("وضعیت بدهی عوارض آزادراهی", response.DebtFreewayTollsStatus),
                SummaryItem("مالیات", response.DebtTax.formatAmount("ریال")),
                SummaryItem("وضعیت مالیات", response.DebtTaxStatus),
                SummaryItem("تاریخ شروع بیمه", response.InsuranceStartDate),
                SummaryItem("تاریخ انقضا بیمه", response.InsuranceEndDate),
            ))
            // The receipt fragment gets its status text and rows before being handed to start,
            // with null as the second argument.
            start(fragment, null)
        }

    }



    /**
     * The base onCreate runs first. The list is then built only when both the result and its
     * Detail are present.
     */
    override fun onCreate() {
        super.onCreate()
        resultVehicleAuthenticity?.Detail?.let { response ->
            mainContentViewBinding.resultsRv.apply {
                // The list view is made visible only on this path, so a missing Detail leaves it
                // with whatever visibility it already had.
                visibility = View.VISIBLE
                configureRecyclerView()
                // Two sections are always present: the transfer status flag and a history section
                // whose transfer count is turned into text with toString. A transferable vehicle
                // gets five more sections below, seven in total, while a non-transferable one
                // shows just these two.
                val items = arrayListOf(
                    TransferStatusInfo(response.CanTransfer),
                    TitleExtraInfo(
                        title = "وضعیت سوابق خودرو",
                        items = listOf(
                            SummaryItem("وضعیت انتقال", response.Status),
                            SummaryItem("تعداد انتقال", response.OwnershipChanged.toString()),
                        )
                    )
                )
                // Further sections are only shown for vehicles that can be transferred
                if (response.CanTransfer) {
                    items.add(
                        TitleExtraInfo(
                            title = "اطلاعات وسیله نقلیه",
                            items = listOf(
                                SummaryItem("اطلاعات خودرو", response.Tip),
                                SummaryItem("مدل خودرو", response.Model),
                                SummaryItem("کاربری خودرو", response.Usage),
                                SummaryItem("رنگ", response.Color),
                                SummaryItem("نوع سوخت", response.Fuel),
                            )
                        )
                    )
                    items.add(
                        TitleExtraInfo(
                            title = "استعلام‌های خودرو",
                            items = listOf(
                                SummaryItem("میزان خلافی", response.Debt.formatAmount("ریال")),
                                SummaryItem("وضعیت خلافی", response.DebtStatus),
                                SummaryItem("بدهی عوارض آزادراهی", response.DebtFreewayTolls.formatAmount("ریال")),
                                SummaryItem("وضعیت بدهی عوارض آزادراهی", response.DebtFreewayTollsStatus),
                                SummaryItem("مالیات", response.DebtTax.formatAmount("ریال")),
                                SummaryItem("وضعیت مالیات", response.DebtTaxStatus),
                                SummaryItem("تاریخ شروع بیمه", response.InsuranceStartDate),
                                SummaryItem("تاریخ انقضا بیمه", response.InsuranceEndDate),
                            )
                        )
                    )
                    // This section takes its rows ready-made from insuranceUsageAsKeyValue instead
                    // of listing fields here.
                    items.add(
                        TitleExtraInfo(
                            title = "سوابق استفاده از خسارت بیمه",
                            items = response.insuranceUsageAsKeyValue
                        )
                    )
                    items.add(
                        TitleExtraInfo(
                            title = "معاینه فنی خودرو",
                            items = listOf(
                                SummaryItem("وضعیت معاینه فنی", response.TechnicalDiagnosisStatus),
                                SummaryItem("تاریخ اعتبار", response.TechnicalDiagnosisValidityDate),
                                SummaryItem("نوع سوخت", response.TechnicalDiagnosisFuelSystem),
                            )
                        )
                    )
                    items.add(
                        TitleExtraInfo(
                            title = "گارانتی خودرو",
                            items = listOf(
                                SummaryItem("وضعیت گارانتی", response.FactoryWarrantyStatus),
                                SummaryItem("تاریخ شروع گارانتی", response.FactoryWarrantyStartDate),
                                SummaryItem("تاریخ پایان گارانتی", response.FactoryWarrantyEndDate),
                            )
                        )
                    )
                }
                // The adapter is created only after every section has been added, so it receives
                // the finished list. The constructor arguments and mode are fixed values.
                adapter = DetailAdapter(items, null, 1).apply {
                    mode = 1
                }
            }
        }
    }

    /**
     * No payment amount applies to this result, so null is returned to the base class.
     */
    override val totalPaymentAmount: Long?
        get() = null

    /**
     * This override and each one after it forwards its arguments to the AnalyticsEventReporter
     * call for the same event.
     */
    override fun reportChooseHelpEvent(abbreviation: ProductEventNameAbbreviation) {
        AnalyticsEventReporter.reportChooseHelp(abbreviation)
    }

    override fun reportChooseInputTipsEvent(abbreviation: ProductEventNameAbbreviation) {
        AnalyticsEventReporter.reportChooseInputTips(abbreviation)
    }

    override fun reportConfirmPhoneNumberEvent(abbreviation: ProductEventNameAbbreviation) {
        AnalyticsEventReporter.reportConfirmPhoneNumber(abbreviation)
    }

    override fun reportInputOptionBarcodeEvent(abbreviation: ProductEventNameAbbreviation) {
        AnalyticsEventReporter.reportInputOptionBarcode(abbreviation)
    }

    override fun reportInputOptionContactsEvent(abbreviation: ProductEventNameAbbreviation) {
        AnalyticsEventReporter.reportInputOptionContacts(abbreviation)
    }

    override fun reportMoreInfoEvent(abbreviation: ProductEventNameAbbreviation) {
        AnalyticsEventReporter.reportMoreInfo(abbreviation)
    }

    override fun reportOtpFailEvent(abbreviation: ProductEventNameAbbreviation, serviceName: String, message: String) {
        AnalyticsEventReporter.reportOtpFail(abbreviation, serviceName, message)
    }

    override fun reportOtpSuccessEvent(abbreviation: ProductEventNameAbbreviation) {
        AnalyticsEventReporter.reportOtpSuccess(abbreviation)
    }

    override fun reportPhoneNumberValidationFailEvent(abbreviation: ProductEventNameAbbreviation, serviceName: String?, message: String?) {
        AnalyticsEventReporter.reportPhoneNumberValidationFail(abbreviation, serviceName, message)
    }

    override fun reportPhoneNumberValidationSuccessEvent(abbreviation: ProductEventNameAbbreviation) {
        AnalyticsEventReporter.reportPhoneNumberValidationSuccess(abbreviation)
    }

    /**
     * Called from onConfirmAndContinueBtnClicked with the base class's
     * productEventNameAbbreviation before the receipt is started.
     */
    override fun reportShareEvent(abbreviation: ProductEventNameAbbreviation) {
        AnalyticsEventReporter.reportShareAbbreviation(abbreviation)
    }

    override fun reportShareImageReceipt(abbreviation: ProductEventNameAbbreviation) {
        AnalyticsEventReporter.reportShareImageReceipt(abbreviation)
    }

    override fun reportShareTextReceipt(abbreviation: ProductEventNameAbbreviation) {
        AnalyticsEventReporter.reportShareTextReceipt(abbreviation)
    }

    /**
     * Start events go to reportStartAbbreviation with the bill identifiers and integrated inquiry
     * type passed as given.
     */
    override fun reportStartEvent(abbreviation: ProductEventNameAbbreviation, billIdString: Array<String>?, integratedInquiryType: Map<String, Any?>?, billId: Long?) {
        AnalyticsEventReporter.reportStartAbbreviation(abbreviation, billIdString, integratedInquiryType, billId)
    }

    override fun reportStartFailEvent(abbreviation: ProductEventNameAbbreviation, serviceName: String, message: String?, integratedInquiryType: Map<String, Any?>?, billIdString: Array<String>?, purchaseIdString: String?, billId: Long?) {
        AnalyticsEventReporter.reportStartFail(abbreviation, serviceName, message, integratedInquiryType, purchaseIdString, billId)
    }

    /**
     * All eight arguments, including the three bill id forms, are forwarded in the order received.
     */
    override fun reportStartSuccessEvent(abbreviation: ProductEventNameAbbreviation, purchaseIdString: String?, purchaseId: Long?, billIdString: Array<String>?, integratedInquiryType: Map<String, Any?>?, billId: Int?, billIdString2: String?, billIdLong: Long?) {
        AnalyticsEventReporter.reportStartSuccess(abbreviation, purchaseIdString, purchaseId, billIdString, integratedInquiryType, billId, billIdString2, billIdLong)
    }


}
