package unnamed

/**
 * Three required fields; only Type and Value are strings.
 */
data class MidTermInput(
    @JsonKey("MidTerm") val MidTerm: Boolean,
    @JsonKey("Type") val Type: String,
    @JsonKey("Value") val Value: String,
) {
    /**
     * Logged under the generic name "Input", like the other request types.
     */
    override fun toString(): String = "Input(MidTerm=$MidTerm, Type=$Type, Value=$Value)"
}
