package unnamed

/**
 * Amount is a whole Long; TraceNumber also satisfies TraceNumberHolder.
 */
data class PurchaseRequest(
    @i55("Amount")
    val Amount: Long,
    @i55("PurchaseKey")
    val PurchaseKey: String,
    @i55("TraceNumber")
    override val TraceNumber: String,
) : TraceNumberHolder
