package unnamed

import com.google.gson.annotations.SerializedName

/**
 * isSelected is mutable and in equals/hashCode; toggle it outside hashed collections.
 */
data class BillInquirySelection(
    @SerializedName("Bill")
    override val bill: FullBill,
    @SerializedName("Inquiry")
    override val inquiry: Inquiry,
    override var isSelected: Boolean = false
) : BillItem() {

    // Textual form uses the "Output" label and the serialized field names.
    override fun toString(): String =
        "Output(Bill=$bill, Inquiry=$inquiry, isSelected=$isSelected)"
}
