package unnamed

/**
 * isSelected is mutable and in equals/hashCode; toggle it outside hashed collections.
 */
data class BillInquirySelection(
    @i55("Bill")
    override val bill: FullBill,
    @i55("Inquiry")
    override val inquiry: Inquiry,
    override var isSelected: Boolean = false
) : BillItem() {

    // Textual form uses the "Output" label and the serialized field names.
    override fun toString(): String =
        "Output(Bill=$bill, Inquiry=$inquiry, isSelected=$isSelected)"
}
