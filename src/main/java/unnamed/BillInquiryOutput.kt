/*
 * A Gson-mapped BillItem that pairs an optional bill with its inquiry and a selection flag.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Because isSelected is mutable, equals and hashCode change when the selection is toggled.
 */
data class BillInquiryOutput(
    @SerializedName("Bill") override val bill: FullBill?,
    @SerializedName("Inquiry") override val inquiry: Inquiry?,
    @SerializedName("isSelected") override var isSelected: Boolean
) : BillItem() {
    override fun toString(): String = "Output(Bill=$bill, Inquiry=$inquiry, isSelected=$isSelected)"
}
