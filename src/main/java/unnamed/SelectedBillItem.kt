package unnamed

/**
 * Only isSelected can change; bill and inquiry stay fixed after construction.
 */
class SelectedBillItem(

	@field:i55("Bill")
	override val bill: FullBill,

	@field:i55("Inquiry")
	override val inquiry: Inquiry,

	@field:i55("isSelected")
	override var isSelected: Boolean

) : BillItem()
