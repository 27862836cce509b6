/*
 * Carries a water bill ID with its extra info as one string.
 */
package ir.elrira.ghabzino.model.api

data class WaterBillInquirySetFieldsInput(
    val ExtraInfo: String,
    val WaterBillID: String
)
