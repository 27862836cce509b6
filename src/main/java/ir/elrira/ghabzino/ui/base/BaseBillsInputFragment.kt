/*
 * Base for bill inquiry input screens: the inquiry button is enabled once the bill field reaches
 * six characters, the cart icon is shown, and the second option opens paper bill inquiry.
 */
package ir.elrira.ghabzino.ui.base

import ir.elrira.ghabzino.ui.fragment.inquiry.bills.PaperBillInquiryFragment
import unnamed.InputTextChanges
import unnamed.InputType

abstract class BaseBillsInputFragment : BaseInputFragment() {
    override fun onSecondOptionClicked() {
        super.onSecondOptionClicked()
        // The paper bill screen receives this product's event name as its referer before it is
        // started.
        start(PaperBillInquiryFragment().also {
            it.refererForChooseEvent =
                product.eventName
        }, null)
    }

    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
            InputTextChanges(InputType.Bill) {
                handleInquiryBtnEnable(it.length >= 6)
            }
        )

    override val cartIconVisibility: Boolean
        get() = true
}
