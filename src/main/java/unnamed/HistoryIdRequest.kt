package unnamed

/**
 * Request body identifying one history entry by its numeric HistoryID.
 */
data class HistoryIdRequest(
    @i55("HistoryID")
    val HistoryID: Long,
)
