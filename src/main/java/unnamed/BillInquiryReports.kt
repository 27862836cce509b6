package unnamed

import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation

// The start reports of the bill inquiry screens with their defaults: a successful inquiry reports
// the payment status (as its code), the amount, the bill kinds, the inputs, how many results and
// the inquiry; a failed one its message and code, the inputs, the product and the inquiry.

fun reportStartSuccessDefaults(
    eventNameAbbreviation: ProductEventNameAbbreviation,
    paymentStatus: String? = null,
    billTotalAmount: Long? = null,
    billProject: Array<String>? = null,
    inputValues: Map<String, Any?>? = null,
    resultCount: Int? = null,
    inquiryId: Long? = null
) = AnalyticsEventReporter.reportStartSuccess(
    eventNameAbbreviation, paymentStatus, billTotalAmount, billProject, inputValues, resultCount, null, inquiryId
)

fun reportStartFailDefaults(
    eventNameAbbreviation: ProductEventNameAbbreviation,
    failureMessage: String?,
    errorCode: String,
    inputValues: Map<String, Any?>? = null,
    products: Array<String>? = null,
    inquiryId: Long? = null
) = AnalyticsEventReporter.reportStartFail(
    eventNameAbbreviation, errorCode, failureMessage, inputValues, products?.firstOrNull(), inquiryId
)

fun reportInquiryFailEvent(
    eventNameAbbreviation: ProductEventNameAbbreviation,
    errorResult: String?,
    errorCode: String,
    inputValues: Map<String, Any?>?,
    products: Array<String>? = null,
    inquiryApiId: Long? = null
) = reportStartFailDefaults(eventNameAbbreviation, errorResult, errorCode, inputValues, products, inquiryApiId)
