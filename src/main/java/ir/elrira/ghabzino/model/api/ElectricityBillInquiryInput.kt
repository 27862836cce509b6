/*
 * Wraps the electricity bill ID sent with an electricity bill inquiry.
 */
package ir.elrira.ghabzino.model.api

data class ElectricityBillInquiryInput(
    val ElectricityBillID: String
)
