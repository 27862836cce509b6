package ir.elrira.ghabzino.ui.fragment.history

class FixedLineBillHistoryDetailsFragment : BillsHistoryDetailsFragment() {
    /**
     * Fixed product key this subclass supplies to the base bills screen.
     */
    override fun getBillSettlementProductItem(): String {
        return "BILL_SETTLEMENT_FIXED_LINE"
    }
}
