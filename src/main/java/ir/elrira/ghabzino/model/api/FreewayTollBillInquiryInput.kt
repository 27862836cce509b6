/*
 * Wraps a single plate number string as the inquiry input.
 */
package ir.elrira.ghabzino.model.api

data class FreewayTollBillInquiryInput(
    val PlateNumber: String
)
