package analytics

import common.toAnalyticsObjectName

/** The product an event of this product event name is reported under (its analytics object name). */
fun productTypeOf(productEventName: String): String = productEventName.toAnalyticsObjectName()
