package unnamed

/**
 * Request body with one field; its key string matches the property.
 */
data class ActionRequest(
    @i55("Action")
    val Action: String,
)
