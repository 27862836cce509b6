package unnamed

data class Input2(
    @i55("ID") override val ID: Long
) : InputBase() {

    /**
     * The label is Input, not Input2; only the ID is shown.
     */
    override fun toString(): String = "Input(ID=$ID)"
}
