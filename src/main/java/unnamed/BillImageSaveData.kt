/*
 * Immutable Gson model whose PascalCase JSON keys are pinned by SerializedName, so renaming a
 * Kotlin property leaves the wire format unchanged.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillImageSaveData(
	@SerializedName("MidTerm") val midTerm: Boolean,
	@SerializedName("Type") val type: String,
	@SerializedName("Value") val value: String,
	@SerializedName("UniqueID") val uniqueID: String,
	@SerializedName("Amount") val amount: Long,
	@SerializedName("ProductEventName") val productEventName: String
) {
	/**
	 * Labels use the JSON key names rather than the property names.
	 */
	override fun toString(): String =
		"BillImageSaveData(MidTerm=$midTerm, Type=$type, Value=$value, UniqueID=$uniqueID, Amount=$amount, ProductEventName=$productEventName)"
}
