package unnamed

data class IdInput4(
    @JsonName("ID")
    override val ID: Long
): InputBase() {
    /**
     * Prints under the label Input, with ID named by its JSON key.
     */
    override fun toString(): String = "Input(ID=$ID)"
}
