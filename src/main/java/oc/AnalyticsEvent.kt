package oc

/** An analytics event in the older payment screens' argument order; it is sent as ac.AnalyticsEvent. */
fun AnalyticsEvent(
    eventName: String,
    product: String?,
    message: String?,
    referer: String?,
    amount: Long?,
    commission: Long?,
    quantity: Int?,
    eventItems: Array<String>?,
    screenName: String?,
    gatewayType: String?,
    errorCode: String?,
    extras: Map<String, Any?>?
) = ac.AnalyticsEvent(
    eventName, false, product, referer, message, amount, commission, quantity, eventItems,
    screenName, gatewayType, null, null, errorCode, extras
)
