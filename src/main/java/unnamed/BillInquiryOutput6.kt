/*
 * Gson-mapped BillItem with a nullable bill and inquiry and a mutable selection flag; toString
 * prints all three under the name Output.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillInquiryOutput6(
    @SerializedName("Bill")
    override val bill: FullBill?,
    @SerializedName("Inquiry")
    override val inquiry: Inquiry?,
    @SerializedName("isSelected")
    override var isSelected: Boolean
) : BillItem() {
    override fun toString(): String = "Output(Bill=$bill, Inquiry=$inquiry, isSelected=$isSelected)"
}
