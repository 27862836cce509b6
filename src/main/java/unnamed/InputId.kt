package unnamed

/**
 * ID overrides a member of InputBase, supplied here from the constructor.
 */
data class InputId(
    @i55("ID")
    override val ID: Long
): InputBase() {
    override fun toString(): String = "Input(ID=$ID)"
}
