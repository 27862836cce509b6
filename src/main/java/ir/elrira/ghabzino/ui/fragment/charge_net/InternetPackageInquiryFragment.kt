/*
 * Sets up the internet-package version of the operator inquiry screen. The base class takes its
 * product code and operator cache from here. Once a product list arrives for a number and
 * operator, this subclass fills a result screen with them and starts it.
 */
package ir.elrira.ghabzino.ui.fragment.charge_net

import cache.ServerCache as ApiCache
import unnamed.OperatorListOutput as TopUpGetOperatorsListOutput
import ir.elrira.ghabzino.model.api.TopUpGetProductsListOutput
import ir.elrira.ghabzino.ui.base.BaseOperatorFragment
import ir.elrira.ghabzino.ui.fragment.result.TopUpChargeNetResultFragment

class InternetPackageInquiryFragment : BaseOperatorFragment() {
    override val product: String
        get() = "INTERNET"

    /**
     * Getter, not a stored value: each read asks cache for the internet operator cache again.
     */
    override val operatorsCache: ApiCache<TopUpGetOperatorsListOutput>
        get() = cache.internetOperatorsCache()


    override fun onTopUpProductsListReceived(
        mobileNumber: String,
        operatorName: String,
        output: TopUpGetProductsListOutput
    ) {
        // The result fragment is fully set up in apply before also hands it to start.
        TopUpChargeNetResultFragment().apply {
            this.mobile = mobileNumber
            this.operator = operatorName
            this.output = output
            // Uses the same code as product, so the result screen is tagged with the internet
            // product kind.
            this.attachedProduct = "INTERNET"
        }.also { start(it) }
    }
}
