package unnamed

data class LineInput(

	@field:i55("LineNumberAndAmountAndOperatorAndSimType")
	val LineNumberAndAmountAndOperatorAndSimType: String

) {
	/**
	 * Overrides the data-class default so the text reads Input, not LineInput.
	 */
	override fun toString(): String {
		return "Input(LineNumberAndAmountAndOperatorAndSimType=${this.LineNumberAndAmountAndOperatorAndSimType})"
	}
}
