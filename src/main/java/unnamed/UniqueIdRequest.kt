package unnamed

/**
 * Request body with one UniqueID string; key matches the property.
 */
data class UniqueIdRequest(
    @i55("UniqueID")
    val UniqueID: String,
)
