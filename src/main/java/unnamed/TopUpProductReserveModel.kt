package unnamed

/**
 * Both fields are var, so equals and hashCode follow later changes.
 */
data class TopUpProductReserveModel(
    @i55("LineNumber")
    var LineNumber: String,
    @i55("ProductCode")
    var ProductCode: String
)
