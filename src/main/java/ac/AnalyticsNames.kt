package ac

import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import unnamed.ResultUtils

/** The product an event of the product abbreviation eventName is reported under, e.g. "CTFI" gives "AGGREGATED_TRAFFIC_FINES_BY_PLATE". */
fun toAnalyticsName(eventName: String): String = ProductEventNameAbbreviation.getValueOf(eventName).eventProduct

/** Marks the user as logged in, as logout marks them out. */
fun onUserLoggedIn() = ResultUtils.setLoggedIn(true)

/** The category of a product event, under the names the Naji handlers give toAnalyticsName. */
object AnalyticsNames {
    fun categoryOf(eventName: String) = toAnalyticsName(eventName)
    fun eventLabel(eventName: String) = toAnalyticsName(eventName)
    fun labelOf(eventName: String) = toAnalyticsName(eventName)
    fun buildName(eventName: String) = toAnalyticsName(eventName)
}

/** The category of a product event (toAnalyticsName). */
fun sourceNameOf(eventName: String) = toAnalyticsName(eventName)
