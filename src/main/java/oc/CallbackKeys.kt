package oc

import common.toAnalyticsProductNames

/** The names a payment callback event takes for a bill's inquiry type. */
object CallbackKeys {
    /** The product's short name (the event name's middle) and the product itself; "noprod" and "" for an unknown type. */
    fun forType(inquiryType: String): Pair<String, String> =
        inquiryType.toAnalyticsProductNames().let { (product, simpleName) -> simpleName to product }
}
