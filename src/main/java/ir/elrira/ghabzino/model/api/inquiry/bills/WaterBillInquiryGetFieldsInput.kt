/*
 * Wraps the single water bill ID sent when requesting that bill's fields.
 */
package ir.elrira.ghabzino.model.api.inquiry.bills

data class WaterBillInquiryGetFieldsInput(
    val WaterBillID: String
)
