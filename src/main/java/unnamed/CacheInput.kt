package unnamed

data class CacheInput(

	@field:i55("Amount")
	val Amount: Long,

	@field:i55("DataToCache")
	val DataToCache: String,

	@field:i55("GatewayID")
	val GatewayID: Long

) {
	/**
	 * Prints every field, DataToCache in full, under the label Input.
	 */
	override fun toString(): String {
		return "Input(Amount=${this.Amount}, " +
				"DataToCache=${this.DataToCache}, " +
				"GatewayID=${this.GatewayID})"
	}
}
