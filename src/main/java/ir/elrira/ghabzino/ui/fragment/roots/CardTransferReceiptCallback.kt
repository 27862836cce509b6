/*
 * On a card-transfer detail response, opens CardToCardReceiptFragment with the response's
 * PaymentObject set as its output before navigation.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ayannetworking.api.WrappedPackage
import ir.elrira.ghabzino.model.api.GetEndUserCardTransferHistoryDetail
import ir.elrira.ghabzino.ui.fragment.cardToCard.CardToCardReceiptFragment
import ir.elrira.ghabzino.ui.base.navigate as goToFragment

class CardTransferReceiptCallback(
    private val fragment: HistoryFragment
) : (WrappedPackage<*, GetEndUserCardTransferHistoryDetail.Output>) -> Unit {
    override fun invoke(it: WrappedPackage<*, GetEndUserCardTransferHistoryDetail.Output>) {
        // A missing response or missing parameters gives null here, so the receipt fragment still
        // opens, with a null output.
        val result = it.response?.parameters
        fragment.goToFragment(CardToCardReceiptFragment().apply {
            output = result?.PaymentObject
        })
    }
}
