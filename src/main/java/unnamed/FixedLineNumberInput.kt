package unnamed

data class FixedLineNumberInput(
    @i55("FixedLineNumber")
    val FixedLineNumber: String
) {
    /**
     * toString labels this as Input rather than using the class name.
     */
    override fun toString(): String {
        return "Input(FixedLineNumber=$FixedLineNumber)"
    }
}
