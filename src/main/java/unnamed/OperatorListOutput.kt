package unnamed

data class OperatorListOutput(
    @i55("OperatorList")
    val operatorList: List<Operator>
) {
    /**
     * Prints "Output" instead of the class name, followed by the whole operator list.
     */
    override fun toString(): String = "Output(OperatorList=$operatorList)"
}
