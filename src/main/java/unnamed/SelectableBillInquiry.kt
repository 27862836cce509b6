/*
 * Pairs a bill with its inquiry as a BillItem that a user can select.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * isSelected is a constructor property, so toggling it changes equals and hashCode. It has no
 * SerializedName key.
 */
data class SelectableBillInquiry(
    @SerializedName("Bill") override val bill: FullBill,
    @SerializedName("Inquiry") override val inquiry: Inquiry,
    override var isSelected: Boolean = false
) : BillItem() {
    override fun toString(): String =
        "Output(Bill=$bill, Inquiry=$inquiry, isSelected=$isSelected)"
}
