/*
 * Configures the shared bill result screen for electricity bills: image inquiry type, event code,
 * a hidden image row, post-check and pop prevention on, and the first item expanded.
 */
package ir.elrira.ghabzino.ui.fragment.result

import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import unnamed.BillProductCatalog
import unnamed.ProductModel

class ElectricityBillResultDetailsFragment : BillsResultFragment() {
    override fun getBillImageInquiryType(): String = "ElectricityBillImage"
    override fun getBillImagePreCheckValue(): String = ""
    override var preventFromPop: Boolean = true

    override fun getBillImageProductEventNameAbbreviation(): ProductEventNameAbbreviation {
        return ProductEventNameAbbreviation.BILL_IMAGE_EBI
    }

    override val showBillImageRowVisibility: Boolean = false

    override var hasInquiryPostCheck: Boolean = true

    override val expandedPosition: Int = 0

    /**
     * Looked up from the catalog on each read, using mainActivity.
     */
    override val billSettlementProduct: ProductModel get() =
        BillProductCatalog.getProduct("BILL_SETTLEMENT_ELECTRICITY", mainActivity)

}
