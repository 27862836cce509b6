package unnamed

/**
 * PaidAmount and PaidDate are plain strings; no number or date checks happen here.
 */
data class DamagesRecord(

	@field:i55("DamagesAreaDescription")
	val DamagesAreaDescription: String,

	@field:i55("PaidAmount")
	val PaidAmount: String,

	@field:i55("PaidDate")
	val PaidDate: String,

	@field:i55("TypeStatus")
	val TypeStatus: String
) {
	override fun toString(): String {
		return "Damages(DamagesAreaDescription=${this.DamagesAreaDescription}, " +
				"PaidAmount=${this.PaidAmount}, " +
				"PaidDate=${this.PaidDate}, " +
				"TypeStatus=${this.TypeStatus})"
	}
}
