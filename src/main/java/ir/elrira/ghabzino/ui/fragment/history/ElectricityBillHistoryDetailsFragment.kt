package ir.elrira.ghabzino.ui.fragment.history

class ElectricityBillHistoryDetailsFragment : BillsHistoryDetailsFragment() {
    /**
     * Fixed product key this subclass supplies to the base bills screen.
     */
    override fun getBillSettlementProductItem(): String {
        return "BILL_SETTLEMENT_ELECTRICITY"
    }
}
