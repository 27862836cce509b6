/*
 * Wraps a single string under the LineNumberAndAmountAndOperatorAndSimType key for Gson, with a
 * toString labelled Input.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LineInput(

	@field:SerializedName("LineNumberAndAmountAndOperatorAndSimType")
	val LineNumberAndAmountAndOperatorAndSimType: String

) {
	override fun toString(): String {
		return "Input(LineNumberAndAmountAndOperatorAndSimType=${this.LineNumberAndAmountAndOperatorAndSimType})"
	}
}
