package unnamed

data class InputKey(
    @i55("Key")
    val Key: String
) {
    /**
     * Prints as Input(Key=...), the same "Input" label InputId uses.
     */
    override fun toString(): String = "Input(Key=$Key)"
}
