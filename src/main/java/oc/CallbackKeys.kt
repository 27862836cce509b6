package oc

import ir.elrira.ghabzino.model.constant.getProductByInquiryType
import ir.elrira.ghabzino.model.constant.getProductSimpleName

/** The names a payment callback event takes for a bill's inquiry type. */
object CallbackKeys {
    /** The product's short name (the event name's middle) and the product itself; "noprod" and "" for an unknown type. */
    fun forType(inquiryType: String): Pair<String, String> {
        val product = inquiryType.getProductByInquiryType()
        return product.getProductSimpleName() to product.orEmpty()
    }
}
