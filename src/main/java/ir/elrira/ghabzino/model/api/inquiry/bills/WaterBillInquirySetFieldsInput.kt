/*
 * Carries the ExtraInfo and WaterBillID strings together as one immutable value.
 */
package ir.elrira.ghabzino.model.api.inquiry.bills

data class WaterBillInquirySetFieldsInput(
    val ExtraInfo: String,
    val WaterBillID: String
)
