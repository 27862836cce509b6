/*
 * Adapts the shared bill result screen to water bills by supplying the settlement product,
 * analytics abbreviation, inquiry type and pre-check value.
 */
package ir.elrira.ghabzino.ui.fragment.result

import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import unnamed.BillProductCatalog
import unnamed.ProductModel

class WaterBillResultFragment : BillsResultFragment() {

    override fun getBillImageProductEventNameAbbreviation(): ProductEventNameAbbreviation = ProductEventNameAbbreviation.BILL_IMAGE_WBI

    override val billSettlementProduct: ProductModel get() = BillProductCatalog.getProduct("BILL_SETTLEMENT_WATER", mainActivity)

    /**
     * Returns an empty string instead of null when the result output or its inquiry is missing.
     */
    override fun getBillImagePreCheckValue(): String = billResultOutput?.inquiry?.value ?: ""

    override fun getBillImageInquiryType(): String = "WaterBillImage"

}
