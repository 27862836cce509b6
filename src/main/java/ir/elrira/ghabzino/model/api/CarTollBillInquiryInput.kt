/*
 * Carries the single plate number for a car toll bill inquiry.
 */
package ir.elrira.ghabzino.model.api

data class CarTollBillInquiryInput(
    val PlateNumber: String
)
