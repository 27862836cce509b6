package ac

import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import unnamed.ResultUtils

/** The product an event of the product abbreviation eventName is reported under, e.g. "CTFI" gives "AGGREGATED_TRAFFIC_FINES_BY_PLATE". */
fun toAnalyticsName(eventName: String): String = ProductEventNameAbbreviation.getValueOf(eventName).eventProduct

/** Marks the user as logged in, as logout marks them out. */
fun onUserLoggedIn() = ResultUtils.setLoggedIn(true)
