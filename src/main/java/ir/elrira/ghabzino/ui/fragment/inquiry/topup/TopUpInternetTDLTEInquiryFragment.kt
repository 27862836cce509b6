/*
 * Supplies a TDLTE internet-package variant of the top-up inquiry that shares the internet package
 * cache and result screen with the plain internet variant but uses the INTERNET_TDLTE product. The
 * operator icon selector is hidden, and each inquiry click first sets the fixed TDLTE inquiry-type
 * key as the selected operator before the base handler reads the selection and looks the operator
 * up. From there the shared flow runs unchanged and ends in the result screen built here.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.topup

import ir.elrira.ghabzino.ui.fragment.result.topup.TopUpInternetProductsFragment

import unnamed.BillProductCatalog
import unnamed.OperatorsCache
import unnamed.ProductCatalog
import unnamed.ProductModel

class TopUpInternetTDLTEInquiryFragment : TopUpInquiryFragment() {

    override fun getOperatorsCache(): OperatorsCache {
        return cacheServer1.topUpInternetPackageCache
    }

    override val product: ProductModel
        get() = BillProductCatalog.getProduct("INTERNET_TDLTE", mainActivity)

    override val productIconSingleSelectionVisibility: Boolean
        get() = false

    override fun onInquiryButtonClicked(mobileNumbers: List<String>) {
        // Runs before super so the key is in place when the base handler reads the selected key.
        changeSelectedOperator("IrancellTDLTE")
        super.onInquiryButtonClicked(mobileNumbers)
    }

    override fun onTopUpProductsListReceived(
        mobileNumber: String,
        operatorName: String,
        simType: String,
        products: ProductCatalog
    ) {
        val internetProductsFragment = TopUpInternetProductsFragment()
        with(internetProductsFragment) {
            topupProducts = products
            topupInquiryHistory =
                if (this@TopUpInternetTDLTEInquiryFragment.inquiryHistory?.lineNumber == mobileNumber) this@TopUpInternetTDLTEInquiryFragment.inquiryHistory else null
            product = this@TopUpInternetTDLTEInquiryFragment.product.name
            this.mobileNumber = mobileNumber
            productEventName = this@TopUpInternetTDLTEInquiryFragment.product.eventName
            productForReportEvent = selectedProductByOperatorNameForReportEvent
        }
        start(internetProductsFragment, null)
    }
}
