package unnamed

/**
 * Bill and Inquiry are non-null here, and isSelected has no i55 annotation.
 */
data class SelectableOutputAlt(
    @i55("Bill")
    override val bill: FullBill,
    @i55("Inquiry")
    override val inquiry: Inquiry,
    override var isSelected: Boolean = false
) : BillItem() {
    override fun toString(): String =
        "Output(Bill=${this.bill}, Inquiry=${this.inquiry}, isSelected=${this.isSelected})"
}
