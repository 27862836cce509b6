package unnamed

import android.os.Bundle
import ir.elrira.ghabzino.helper.AnalyticsHelper

/**
 * Sends named events to Firebase Analytics; names are cut to Firebase's 40 characters and fields
 * that are null are left out, with the keys PurchaseAnalyticsEvent uses.
 */
object AnalyticsLogger {

    @JvmStatic
    val instance: AnalyticsLogger
        get() = this

    @JvmStatic
    val logger: AnalyticsLogger
        get() = this

    @JvmStatic
    fun logEvent(eventName: String) = post(eventName, null)

    @JvmStatic
    fun logEvent(event: ac.AnalyticsEvent) = post(event)

    @JvmStatic
    fun log(eventName: String) = logEvent(eventName)

    @JvmStatic
    fun log(event: ac.AnalyticsEvent) = post(event)

    @JvmStatic
    fun SendEvent(eventName: String) = logEvent(eventName)

    @JvmStatic
    fun send(eventName: String) = logEvent(eventName)

    @JvmStatic
    fun logClick(eventName: String) = logEvent(eventName)

    @JvmStatic
    fun logClickEvent(eventName: String) = logEvent(eventName)

    @JvmStatic
    fun logProductEvent(eventName: String) = logEvent(eventName)

    /** The screen's own name is the event name and goes as its screen_name too. */
    @JvmStatic
    fun logScreen(screenName: String) = post(screenName, screenName)

    @JvmStatic
    fun firebaseLogEvent(eventName: String) {
        AnalyticsHelper.analytics?.logEvent(eventName, null)
    }

    @JvmStatic
    fun post(event: ac.AnalyticsEvent) = with(event) {
        send(eventName, Bundle().apply {
            product?.let { putString("product", it) }
            isSettlement?.let { putString("isSettlement", it.toString()) }
            referer?.let { putString("referer", it) }
            message?.let { putString("message", it.take(98)) }
            errorCode?.let { putString("error_code", it) }
            eventItems?.let { putString("event_items", it.joinToString(",")) }
            screenName?.let { putString("screen_name", it) }
            gatewayType?.let { putString("gateway_type", it) }
            quantity?.let { putString("quantity", it.toString()) }
            commission?.let { putLong("pay_commission", it); putLong("commission", it) }
            amount?.let { putLong("amount", it) }
            extras?.forEach { (key, value) -> if (value != null) put(key, value) }
        })
    }

    /** Runs block and prints, instead of throwing, whatever Exception it raises. */
    @JvmStatic
    fun runSafely(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun post(eventName: String, screenName: String?) =
        send(eventName, screenName?.let { Bundle().apply { putString("screen_name", it) } })

    /** Integer widens to long and Float to double; any other type goes as its string. */
    private fun Bundle.put(key: String, value: Any) = when (value) {
        is Long, is Int -> putLong(key, (value as Number).toLong())
        is Double, is Float -> putDouble(key, (value as Number).toDouble())
        else -> putString(key, value.toString())
    }

    private fun send(eventName: String, params: Bundle?) {
        runSafely { AnalyticsHelper.analytics?.logEvent(eventName.take(40), params) }
    }
}
