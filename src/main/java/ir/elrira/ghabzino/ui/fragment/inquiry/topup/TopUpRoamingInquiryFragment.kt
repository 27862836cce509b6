/*
 * Supplies the roaming internet-package variant of the top-up inquiry. It reads operators from the
 * roaming cache, uses the ROAMING catalog product, and replaces the base product-list request with
 * the roaming API call. That call's result goes through the companion helpers to
 * onTopUpProductsListReceived, which fills and starts a TopUpRoamingProductsFragment.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.topup

import ir.elrira.ghabzino.ui.fragment.result.topup.TopUpRoamingProductsFragment
import ir.elrira.networking.simpleCallTopUpGetRoamingInternetPackageProductsList

import unnamed.BillProductCatalog
import unnamed.CoreException
import unnamed.Operator
import unnamed.OperatorsCache
import unnamed.ProductModel
import unnamed.ProductCatalog
import unnamed.JsonConverter
import unnamed.TopUpGetProductsModel
import unnamed.OperatorInput as TopUpGetRoamingProductsListInput

class TopUpRoamingInquiryFragment : TopUpInquiryFragment() {

    override fun getOperatorsCache(): OperatorsCache {
        return cacheServer1.roamingInternetPackageCache
    }

    override val product: ProductModel
        get() = BillProductCatalog.getProduct("ROAMING", mainActivity)

    /**
     * Ignores the service computed by the base flow and sends service as null; the SIM type falls
     * back to the operator's first SIM type name, or empty when it lists none, only when
     * selectedSimTypeName is null.
     */
    override fun getTopUpProductList(
        mobileNumber: String,
        operator: Operator,
        service: String,
        selectedSimTypeName: String?
    ) {
        ghabzinoApiServer1.simpleCallTopUpGetRoamingInternetPackageProductsList(
            TopUpGetRoamingProductsListInput(
                JsonConverter.toJson(
                    TopUpGetProductsModel(
                        service = null,
                        operatorName = operator.name,
                        simType = selectedSimTypeName ?: operator.simTypes.firstOrNull()?.name.orEmpty(),
                        mobileNumber = mobileNumber
                    )
                )
            )
        ) {
            handleRoamingProductList(operator, selectedSimTypeName, this, mobileNumber, it)
        }
    }

    override fun onTopUpProductsListReceived(
        mobileNumber: String,
        operatorName: String,
        simType: String,
        products: ProductCatalog
    ) {
        val roamingProductsFragment = TopUpRoamingProductsFragment()
        with(roamingProductsFragment) {
            topupProducts = products
            topupInquiryHistory =
                if (this@TopUpRoamingInquiryFragment.inquiryHistory?.lineNumber == mobileNumber) this@TopUpRoamingInquiryFragment.inquiryHistory else null
            product = this@TopUpRoamingInquiryFragment.product.name
            this.mobileNumber = mobileNumber
            productEventName = this@TopUpRoamingInquiryFragment.product.eventName
            productForReportEvent = selectedProductByOperatorNameForReportEvent
        }
        start(roamingProductsFragment, null)
    }

    companion object {

        /**
         * Delegates to getTopUpProductListBody with the same arguments; the callback result
         * arrives typed as CoreException?.
         */
        private fun handleRoamingProductList(
            operatorList: Operator,
            selectedSimType: String?,
            roamingInquiryFragment: TopUpRoamingInquiryFragment,
            mobileNumber: String,
            result: CoreException?
        ) =
            result.getTopUpProductListBody(
                operatorList,
                selectedSimType,
                roamingInquiryFragment,
                mobileNumber
            )

        /**
         * Does nothing when the result is null; otherwise passes it to the fragment with the
         * operator name and the resolved SIM type, e.g. selectedSimType null with SIM types [a, b]
         * gives a.
         */
        private fun CoreException?.getTopUpProductListBody(
            operatorList: Operator,
            selectedSimType: String?,
            roamingInquiryFragment: TopUpRoamingInquiryFragment,
            mobileNumber: String
        ) = this?.let {
            roamingInquiryFragment.onTopUpProductsListReceived(
                mobileNumber,
                operatorList.name,
                selectedSimType ?: operatorList.simTypes.firstOrNull()?.name.orEmpty(),
                it
            )
        }

    }


}
