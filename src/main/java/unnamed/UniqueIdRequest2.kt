package unnamed

data class UniqueIdRequest2(
    @JsonName("UniqueID")
    val UniqueID: String
) {
    /**
     * Same Input label as the other requests; only UniqueID is printed.
     */
    override fun toString(): String = "Input(UniqueID=$UniqueID)"
}
