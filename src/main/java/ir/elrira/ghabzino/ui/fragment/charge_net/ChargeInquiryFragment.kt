/*
 * Sets up the mobile-charge version of the operator inquiry screen. The base class reads the
 * product code and the operator cache from here. When a product list arrives for a number and
 * operator, this subclass opens the result screen, filled with those values and the same product
 * code.
 */
package ir.elrira.ghabzino.ui.fragment.charge_net

import cache.ServerCache as ApiCache
import unnamed.OperatorListOutput as TopUpGetOperatorsListOutput
import ir.elrira.ghabzino.model.api.TopUpGetProductsListOutput
import ir.elrira.ghabzino.ui.base.BaseOperatorFragment
import ir.elrira.ghabzino.ui.fragment.result.TopUpChargeNetResultFragment

class ChargeInquiryFragment : BaseOperatorFragment() {
    override val product: String
        get() = "CHARGE"

    /**
     * A getter rather than a stored value, so each read fetches the charge operator cache from
     * cache again.
     */
    override val operatorsCache: ApiCache<TopUpGetOperatorsListOutput>
        get() = cache.chargeOperatorsCache()


    override fun onTopUpProductsListReceived(
        mobileNumber: String,
        operatorName: String,
        output: TopUpGetProductsListOutput
    ) {
        // The fields are set inside apply before also passes the fragment to start, so the result
        // screen opens already filled.
        TopUpChargeNetResultFragment().apply {
            this.mobile = mobileNumber
            this.operator = operatorName
            this.output = output
            // Matches the product value above, so both screens refer to the same product kind.
            this.attachedProduct = "CHARGE"
        }.also { start(it) }
    }
}
