package unnamed

import com.google.gson.annotations.SerializedName

/**
 * isSelected is a var, so selection can change after the object is deserialized.
 */
data class BillInquiryOutput6(
    @SerializedName("Bill")
    override val Bill: FullBill?,
    @SerializedName("Inquiry")
    override val Inquiry: Inquiry?,
    @SerializedName("isSelected")
    override var isSelected: Boolean
) : BillItem() {
    override fun toString(): String = "Output(Bill=$Bill, Inquiry=$Inquiry, isSelected=$isSelected)"
}
