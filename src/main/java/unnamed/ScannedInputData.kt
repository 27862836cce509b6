package unnamed

/** A scanned value for the input of the given type and tag, as the inputs adapter matches it. */
data class ScannedInputData(
    val value: String?,
    val inputViewType: InputType,
    val tag: String?
)
