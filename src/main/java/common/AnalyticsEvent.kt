package common

import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.model.constant.getProductByInquiryType
import ir.elrira.ghabzino.model.constant.getProductSimpleName

/**
 * An analytics event as the older result screens build it: objectName is the product the event is
 * about, productName the items, signedData the inputs the inquiry was made with.
 */
class AnalyticsEvent(
    val eventName: String,
    val objectName: String? = null,
    val productName: Array<String>? = null,
    val signedData: Map<String, Any>? = null
) {
    /** The event as the analytics logger sends it. */
    fun toLoggedEvent() = ac.AnalyticsEvent(
        eventName, false, objectName, null, null, null, null, null, productName,
        null, null, null, null, null, signedData
    )
}

/** The product a screen's event name (such as "FLBI") stands for; the name itself when it stands for none. */
fun String.toAnalyticsObjectName(): String =
    ProductEventNameAbbreviation.getValueOf(uppercase()).eventProduct.ifEmpty { this }

/** An inquiry type's product and the product's short name; "" and "noprod" for a type of no product. */
fun String.toAnalyticsProductNames(): Pair<String, String> {
    val product = getProductByInquiryType()
    return product.orEmpty() to product.getProductSimpleName()
}
