/*
 * Pairs a nullable bill and inquiry with a mutable selection flag, all mapped by Gson; isSelected
 * defaults to false when not given.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SelectableOutput(
    @SerializedName("Bill")
    override val bill: FullBill?,
    @SerializedName("Inquiry")
    override val inquiry: Inquiry?,
    @SerializedName("isSelected")
    override var isSelected: Boolean = false
) : BillItem() {
    override fun toString(): String =
        "Output(Bill=${this.bill}, Inquiry=${this.inquiry}, isSelected=${this.isSelected})"
}
