/*
 * Wraps the electricity bill ID used to ask for that bill's image.
 */
package ir.elrira.ghabzino.model.api

data class ElectricityBillInquiryGetBillImageInput(
    val ElectricityBillID: String
)
