/*
 * Carries only the water bill ID to run an inquiry on.
 */
package ir.elrira.ghabzino.model.api

data class WaterBillInquiryInput(
    val WaterBillID: String
)
