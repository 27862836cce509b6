package ir.elrira.ghabzino.ui.fragment.history

/**
 * Reuses the shared bill history screen, supplying only its electricity settlement product key.
 */
class ElectricityBillHistoryDetailsFragment : BillsHistoryDetailsFragment() {
    override val billSettlementProductItem: String get() {
        return "BILL_SETTLEMENT_ELECTRICITY"
    }
}
