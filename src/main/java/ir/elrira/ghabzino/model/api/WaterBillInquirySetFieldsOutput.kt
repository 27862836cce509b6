/*
 * Holds only the description string returned after setting fields.
 */
package ir.elrira.ghabzino.model.api

data class WaterBillInquirySetFieldsOutput(
    val Description: String
)
