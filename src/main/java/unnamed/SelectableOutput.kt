package unnamed

data class SelectableOutput(
    @i55("Bill")
    override val bill: FullBill?,
    @i55("Inquiry")
    override val inquiry: Inquiry?,
    @i55("isSelected")
    override var isSelected: Boolean = false
) : BillItem() {
    /**
     * Overrides the data-class toString and prints the name as Output, not SelectableOutput.
     */
    override fun toString(): String =
        "Output(Bill=${this.bill}, Inquiry=${this.inquiry}, isSelected=${this.isSelected})"
}
