package ac

/**
 * One analytics event as the Naji screens build it, sent by AnalyticsLogger.post. Null fields are
 * left out of what is sent. flag and ticketId are kept with the event but not sent.
 */
class AnalyticsEvent(
    val eventName: String,
    val flag: Boolean,
    val product: String?,
    val referer: String?,
    val message: String?,
    val amount: Long?,
    val commission: Long?,
    val quantity: Int?,
    val eventItems: Array<String>?,
    val screenName: String?,
    val gatewayType: String?,
    val ticketId: String?,
    val isSettlement: Boolean?,
    val errorCode: String?,
    val extras: Map<String, Any?>?
)
