package unnamed

data class BillImageSaveData(
	@i55("MidTerm") val midTerm: Boolean,
	@i55("Type") val type: String,
	@i55("Value") val value: String,
	@i55("UniqueID") val uniqueID: String,
	@i55("Amount") val amount: Long,
	@i55("ProductEventName") val productEventName: String
) {
	/**
	 * Lists every field in constructor order, with its serialized name as the label.
	 */
	override fun toString(): String =
		"BillImageSaveData(MidTerm=$midTerm, Type=$type, Value=$value, UniqueID=$uniqueID, Amount=$amount, ProductEventName=$productEventName)"
}
