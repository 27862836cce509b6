/*
 * Supplies the charge variant of the top-up inquiry: the charge operators cache, the CHARGE
 * catalog product, and a handler that opens the charge products screen once the shared inquiry
 * flow has a product list.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.topup

import ir.elrira.ghabzino.ui.fragment.result.topup.TopUpChargeProductsFragment

import unnamed.BillProductCatalog
import unnamed.OperatorsCache
import unnamed.ProductCatalog
import unnamed.ProductModel

class TopUpChargeInquiryFragment : TopUpInquiryFragment() {

    override fun getOperatorsCache(): OperatorsCache {
        return cacheServer1.topUpChargeCache
    }

    override val product: ProductModel
        get() = BillProductCatalog.getProduct("CHARGE", mainActivity)

    override fun onTopUpProductsListReceived(
        mobileNumber: String,
        operatorName: String,
        simType: String,
        products: ProductCatalog
    ) {
        val chargeProductsFragment = TopUpChargeProductsFragment()
        with(chargeProductsFragment) {
            topupProducts = products
            // Passed on only when the history item's line number equals the queried number, so a
            // history item picked for another line is dropped.
            topupInquiryHistory =
                if (this@TopUpChargeInquiryFragment.inquiryHistory?.lineNumber == mobileNumber) this@TopUpChargeInquiryFragment.inquiryHistory else null
            product = this@TopUpChargeInquiryFragment.product.name
            this.mobileNumber = mobileNumber
            productEventName = this@TopUpChargeInquiryFragment.product.eventName
            productForReportEvent = selectedProductByOperatorNameForReportEvent
            // Of the shown result screens, only the charge one also gets the operator name and the
            // resolved SIM type.
            setOperatorName(operatorName)
            setSimType(simType)
        }
        start(chargeProductsFragment, null)
    }


}
