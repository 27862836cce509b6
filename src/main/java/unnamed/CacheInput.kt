/*
 * Holds the Amount, DataToCache and GatewayID values that Gson reads or writes under the
 * same-named JSON keys, and prints them labelled Input.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CacheInput(

	@field:SerializedName("Amount")
	val Amount: Long,

	@field:SerializedName("DataToCache")
	val DataToCache: String,

	@field:SerializedName("GatewayID")
	val GatewayID: Long

) {
	override fun toString(): String {
		return "Input(Amount=${this.Amount}, " +
				"DataToCache=${this.DataToCache}, " +
				"GatewayID=${this.GatewayID})"
	}
}
