/*
 * Supplies BillItem's bill, inquiry and mutable isSelected from the JSON keys Bill, Inquiry and
 * isSelected.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class SelectedBillItem(

	@field:SerializedName("Bill")
	override val bill: FullBill,

	@field:SerializedName("Inquiry")
	override val inquiry: Inquiry,

	@field:SerializedName("isSelected")
	override var isSelected: Boolean

) : BillItem()
