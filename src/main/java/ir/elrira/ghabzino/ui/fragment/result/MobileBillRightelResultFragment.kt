package ir.elrira.ghabzino.ui.fragment.result

class MobileBillRightelResultFragment : MobileBillResultFragment() {
    /**
     * Cart icon always shown; payment adds the selected cycle to the cart.
     */
    override fun getCartIconVisibility() = true

    override fun onPaymentBtnClicked() = prepareBillForPayment()
}
