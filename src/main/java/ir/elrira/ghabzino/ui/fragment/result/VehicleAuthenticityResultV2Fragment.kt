/*
 * Shows a detailed vehicle inquiry held in resultVehicleAuthenticity as nine prepared sections in
 * the results RecyclerView. The confirm button opens the receipt address carried in the same
 * detail. onCreate reads the field once, so it must be assigned before then for anything to
 * appear, while the button reads it at click time. No rows are built here: each section object
 * comes ready from detail and is passed to ResultsAdapter unchanged. The analytics overrides
 * forward each callback to AnalyticsEventReporter.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.View
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseResultMultiViewFragment
import unnamed.AnalyticsEventReporter
import unnamed.DetailedInquiry
import unnamed.Inquiry
import unnamed.ResultsAdapter
import ir.elrira.whygoogle.helper.setupRecyclerView as configureRecyclerView
import ir.elrira.whygoogle.helper.openUrl

class VehicleAuthenticityResultV2Fragment : BaseResultMultiViewFragment(), AnalyticsEvents.ProductEvents {

    /**
     * Assigned from outside. When it is null, onCreate leaves the list untouched and the button
     * does nothing.
     */
    var resultVehicleAuthenticity: DetailedInquiry? = null


    /**
     * Hands the result's inquiry record to the base class, and is null when no result is set.
     */
    override val inquiryHistory: Inquiry?
        get() = resultVehicleAuthenticity?.inquiry


    override val defaultEnableConfirmAndContinueBtn: Boolean
        get() = true

    /**
     * Fixed label for the confirm button, whose handler opens ReceiptUrl.
     */
    override val confirmAndContinueBtnText: String
        get() = "چاپ رسید"



    /**
     * The share event is reported as soon as a detail exists, even when ReceiptUrl is null and
     * nothing is opened afterwards.
     */
    override fun onConfirmAndContinueBtnClicked() {
        resultVehicleAuthenticity?.detail?.apply {
            reportShareEvent(productEventNameAbbreviation)
            // Opens the receipt address through the openUrl helper with mainActivity and a null
            // second argument. A null ReceiptUrl skips the call.
            ReceiptUrl?.let { it.openUrl(mainActivity, null) }
        }

    }



    override fun onCreate() {
        super.onCreate()
        // After the base onCreate has run, the list is filled and made visible only when a result
        // is set.
        resultVehicleAuthenticity?.apply {
            mainContentViewBinding.resultsRv.apply {
                visibility = View.VISIBLE
                configureRecyclerView()
                // The nine sections are passed in this fixed order, from transfer status through
                // transfer tax debt. Reordering them here changes the list the adapter receives.
                adapter = ResultsAdapter(
                    listOf(
                        detail.transferStatusInfo,
                        detail.trackingCodeInfo,
                        detail.NumberingInfo,
                        detail.TechnicalExaminationInfo,
                        detail.WarrantyInfo,
                        detail.InsuranceDamageHistoryInfo,
                        detail.FreewayTollDebtInfo,
                        detail.TrafficFineDebtInfo,
                        detail.TransferTaxDebtInfo,
                    )
                )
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
     * Used by onConfirmAndContinueBtnClicked before the receipt address is opened.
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
     * All eight arguments are forwarded in the order received.
     */
    override fun reportStartSuccessEvent(abbreviation: ProductEventNameAbbreviation, purchaseIdString: String?, purchaseId: Long?, billIdString: Array<String>?, integratedInquiryType: Map<String, Any?>?, billId: Int?, billIdString2: String?, billIdLong: Long?) {
        AnalyticsEventReporter.reportStartSuccess(abbreviation, purchaseIdString, purchaseId, billIdString, integratedInquiryType, billId, billIdString2, billIdLong)
    }


}
