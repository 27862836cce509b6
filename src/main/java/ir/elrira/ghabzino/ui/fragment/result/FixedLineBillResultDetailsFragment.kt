/*
 * Fixed-line version of the extended phone bill result screen. It sets the fixed-line settlement
 * product, hides the bill image row and supplies the image inquiry type and event abbreviation.
 * Before handing the confirm click to the base class, it logs whether the bill is mid-term or
 * end-term.
 */
package ir.elrira.ghabzino.ui.fragment.result

import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import unnamed.AnalyticsEventReporter
import unnamed.BillProductCatalog
import unnamed.ProductModel

class FixedLineBillResultDetailsFragment :
    BillsResultExtendedPhoneFragment(),
    AnalyticsEvents.BillEvents {
    override val billSettlementProduct: ProductModel
        get() = BillProductCatalog.getProduct(
            "BILL_SETTLEMENT_FIXED_LINE",
            mainActivity
        )
    override var preventFromPop: Boolean = true

    override var hasInquiryPostCheck: Boolean = true

    override val showBillImageRowVisibility: Boolean
        get() = false

    override fun getBillImageInquiryType(): String = "FixedLineBillImage"

    /**
     * The image pre-check value is an empty string for this bill type.
     */
    override fun getBillImagePreCheckValue(): String = ""

    override fun getBillImageProductEventNameAbbreviation(): ProductEventNameAbbreviation =
        ProductEventNameAbbreviation.BILL_IMAGE_FLBI

    /**
     * The event is reported before calling `super`, so it is logged even if the base handler moves
     * to another screen.
     */
    override fun onConfirmAndContinueBtnClicked() {
        if (isMidTerm) {
            reportConfirmMidTermEvent(productEventNameAbbreviation)
        } else {
            reportConfirmEndTermEvent(productEventNameAbbreviation)
        }
        super.onConfirmAndContinueBtnClicked()
    }

    /**
     * A missing bill or a null `midTerm` counts as end-term.
     */
    private val isMidTerm: Boolean
        get() = billResultOutput?.bill?.midTerm == true

    override fun reportConfirmMidTermEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) =
        AnalyticsEventReporter.reportConfirmMidterm(productEventNameAbbreviation)

    override fun reportConfirmEndTermEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) =
        AnalyticsEventReporter.reportConfirmEndterm(productEventNameAbbreviation)
}
