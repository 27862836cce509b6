/*
 * Carries only a water bill ID, the input for fetching its fields.
 */
package ir.elrira.ghabzino.model.api

data class WaterBillInquiryGetFieldsInput(
    val WaterBillID: String
)
