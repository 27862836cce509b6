/*
 * Shows the cart icon, and paying adds the selected cycle to the cart.
 */
package ir.elrira.ghabzino.ui.fragment.result

class MobileBillRightelResultFragment : MobileBillResultFragment() {
    override val cartIconVisibility get() = true

    override fun onPaymentBtnClicked() = prepareBillForPayment()
}
