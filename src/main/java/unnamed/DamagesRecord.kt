/*
 * Describes one damage entry as four strings from same-named JSON keys; PaidAmount and PaidDate
 * stay text, so any numeric or date handling is left to the caller.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DamagesRecord(

	@field:SerializedName("DamagesAreaDescription")
	val DamagesAreaDescription: String,

	@field:SerializedName("PaidAmount")
	val PaidAmount: String,

	@field:SerializedName("PaidDate")
	val PaidDate: String,

	@field:SerializedName("TypeStatus")
	val TypeStatus: String
) {
	override fun toString(): String {
		return "Damages(DamagesAreaDescription=${this.DamagesAreaDescription}, " +
				"PaidAmount=${this.PaidAmount}, " +
				"PaidDate=${this.PaidDate}, " +
				"TypeStatus=${this.TypeStatus})"
	}
}
