package unnamed

/**
 * Serialized with the single key "UniqueID", capitalised as written.
 */
data class BillUniqueId(
    @JsonName("UniqueID") val UniqueID: String
) {
    override fun toString(): String = "Bill(UniqueID=$UniqueID)"
}
