/*
 * Gives the shared bills history details screen the settlement product key for water bills.
 */
package ir.elrira.ghabzino.ui.fragment.history

class WaterBillHistoryDetailsFragment : BillsHistoryDetailsFragment() {
    override val billSettlementProductItem: String
        get() = "BILL_SETTLEMENT_WATER"
}
