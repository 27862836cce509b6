/*
 * Bundles bill, inquiry, plate and car-type KeyValue options with two Boolean flags; only FullName
 * may be null.
 */
package ir.elrira.ghabzino.model.api

import ir.elrira.ghabzino.model.constant.KeyValue

data class CarAnnualTollBillInquiryOutput(
    val Bill: Bill,
    val FullName: String?,
    val CarTypes: List<KeyValue>,
    val Inquiry: InquiryHistory,
    val NeedCarType: Boolean,
    val NeedVin: Boolean,
    val PlateNumber: String
)
