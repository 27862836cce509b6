package unnamed

data class BillUniqueIdRequest(
    @JsonName("BillUniqueID") val BillUniqueID: String
) {
    /**
     * Input label replaces the class name; BillUniqueID is printed as is.
     */
    override fun toString(): String = "Input(BillUniqueID=$BillUniqueID)"
}
