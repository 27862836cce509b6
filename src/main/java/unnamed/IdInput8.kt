package unnamed

data class IdInput8(
    @JsonName("ID") override val ID: Long
): InputBase() {
    /**
     * Prints only ID; nothing inherited from InputBase appears in the text.
     */
    override fun toString(): String {
        return "Input(ID=${ID})"
    }
}
