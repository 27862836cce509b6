package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Bill and Inquiry are non-null here, and isSelected has no SerializedName annotation.
 */
data class SelectableOutputAlt(
    @SerializedName("Bill")
    override val bill: FullBill,
    @SerializedName("Inquiry")
    override val inquiry: Inquiry,
    override var isSelected: Boolean = false
) : BillItem() {
    override fun toString(): String =
        "Output(Bill=${this.bill}, Inquiry=${this.inquiry}, isSelected=${this.isSelected})"
}
