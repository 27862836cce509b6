/*
 * Gas-bill history details reuse the bill-history screen, overriding only the settlement product
 * key.
 */
package ir.elrira.ghabzino.ui.fragment.history

class GasBillHistoryDetailsFragment : BillsHistoryDetailsFragment() {
    override val billSettlementProductItem: String
        get() = "BILL_SETTLEMENT_GAS"
}
