package ir.elrira.ghabzino.ui.fragment.result

import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import unnamed.BillProductCatalog
import unnamed.ProductModel

/**
 * Electricity bill details. The bill image row is hidden and the first item opens expanded.
 */
class ElectricityBillResultDetailsFragment : BillsResultFragment() {
    override fun getBillImageInquiryType(): String = "ElectricityBillImage"
    override fun getBillImagePreCheckValue(): String = ""
    /**
     * Starts true until the base calls setPreventFromPop.
     */
    private var preventFromPop: Boolean = true
    override fun getPreventFromPop(): Boolean = preventFromPop

    override fun setPreventFromPop(preventFromPop: Boolean) {
        this.preventFromPop = preventFromPop
    }

    override fun getBillImageProductEventNameAbbreviation(): ProductEventNameAbbreviation {
        return ProductEventNameAbbreviation.BILL_IMAGE_EBI
    }

    override fun getShowBillImageRowVisibility(): Boolean = false

    override fun getHasInquiryPostCheck(): Boolean = true

    override fun getExpandedPosition(): Int = 0

    /**
     * Looked up by key and may be null.
     */
    override fun getBillSettlementProduct(): ProductModel? =
        BillProductCatalog.getProduct("BILL_SETTLEMENT_ELECTRICITY", mainActivity)

}
