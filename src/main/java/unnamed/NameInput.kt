package unnamed

data class NameInput(
	@i55("Name") val name: String
) {
	/**
	 * toString prints the label "Input" rather than the class name.
	 */
	override fun toString(): String = "Input(Name=$name)"
}
