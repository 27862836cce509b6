/*
 * Shows result details for an MCI mobile bill with no bill image row, an empty pre-check value and
 * the default settlement product. On confirm, it first reports a mid-term or end-term confirmation
 * event, chosen by the bill's midTerm flag, and then runs the parent's confirm handling.
 */
package ir.elrira.ghabzino.ui.fragment.result

import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import unnamed.AnalyticsEventReporter
import unnamed.ProductModel

class MobileBillMCIResultDetailsFragment : BillsResultExtendedPhoneFragment(), AnalyticsEvents.BillEvents {

    override var preventFromPop: Boolean = true

    override var hasInquiryPostCheck = true

    /**
     * True only when midTerm is exactly true; a null output, bill or flag counts as end-term.
     */
    private val isMidTerm
        get() = billResultOutput?.bill?.midTerm == true

    override fun getBillImageInquiryType() = "MCIMobileBillImage"

    override val billSettlementProduct get() = ProductModel.getDefaultProduct()

    override val showBillImageRowVisibility = false

    override fun getBillImagePreCheckValue() = ""

    override fun getBillImageProductEventNameAbbreviation() =
        ProductEventNameAbbreviation.BILL_IMAGE_MCI

    /**
     * The analytics event is sent before the parent's confirm handling runs.
     */
    override fun onConfirmAndContinueBtnClicked() {
        if (isMidTerm) reportConfirmMidTermEvent(productEventNameAbbreviation)
        else reportConfirmEndTermEvent(productEventNameAbbreviation)
        super.onConfirmAndContinueBtnClicked()
    }

    override fun reportConfirmEndTermEvent(abbreviation: ProductEventNameAbbreviation) {
        AnalyticsEventReporter.reportConfirmEndterm(abbreviation)
    }

    override fun reportConfirmMidTermEvent(abbreviation: ProductEventNameAbbreviation) {
        AnalyticsEventReporter.reportConfirmMidterm(abbreviation)
    }
}
