/*
 * Supplies the internet-package variant of the top-up inquiry: it reads operators from the
 * internet package cache, uses the INTERNET catalog product, and when the shared flow returns a
 * product list it fills a TopUpInternetProductsFragment and starts it.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.topup

import ir.elrira.ghabzino.ui.fragment.result.topup.TopUpInternetProductsFragment

import unnamed.BillProductCatalog
import unnamed.OperatorsCache
import unnamed.ProductCatalog
import unnamed.ProductModel

class TopUpInternetInquiryFragment : TopUpInquiryFragment() {

    override fun getOperatorsCache(): OperatorsCache {
        return cacheServer1.topUpInternetPackageCache
    }

    override val product: ProductModel
        get() = BillProductCatalog.getProduct("INTERNET", mainActivity)

    override fun onTopUpProductsListReceived(
        mobileNumber: String,
        operatorName: String,
        simType: String,
        products: ProductCatalog
    ) {
        val internetProductsFragment = TopUpInternetProductsFragment()
        with(internetProductsFragment) {
            topupProducts = products
            // The history item is forwarded only if its line number matches the queried number;
            // otherwise the result screen gets null.
            topupInquiryHistory =
                if (this@TopUpInternetInquiryFragment.inquiryHistory?.lineNumber == mobileNumber) this@TopUpInternetInquiryFragment.inquiryHistory else null
            product = this@TopUpInternetInquiryFragment.product.name
            this.mobileNumber = mobileNumber
            productEventName = this@TopUpInternetInquiryFragment.product.eventName
            productForReportEvent = selectedProductByOperatorNameForReportEvent
        }
        start(internetProductsFragment, null)
    }
}
