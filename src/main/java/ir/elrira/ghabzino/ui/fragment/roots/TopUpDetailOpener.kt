/*
 * Opens a TopUpHistoryDetailsFragment from the given HistoryFragment when a top-up purchase detail
 * response carries parameters. It passes the product string captured at construction and the
 * response's PaymentObject.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ayannetworking.api.WrappedPackage
import ir.elrira.ghabzino.model.api.GetEndUserTopUpProductPurchaseHistoryDetailOutput
import ir.elrira.ghabzino.ui.fragment.history.TopUpHistoryDetailsFragment
import ir.elrira.ghabzino.ui.base.navigate as startFragment

class TopUpDetailOpener(private val fragment: HistoryFragment, private val product: String) : (WrappedPackage<*, GetEndUserTopUpProductPurchaseHistoryDetailOutput>) -> Unit {
    override fun invoke(response: WrappedPackage<*, GetEndUserTopUpProductPurchaseHistoryDetailOutput>) {
        response.response?.parameters?.let { parameters ->
            TopUpHistoryDetailsFragment().apply { this.product = this@TopUpDetailOpener.product; this.paymentObject = parameters.PaymentObject }.let {
                fragment.startFragment(it)
            }
        }
    }
}
