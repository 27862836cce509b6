/*
 * Wraps a single required, non-null PlateNumber string.
 */
package ir.elrira.ghabzino.model.api

data class VehicleParkTollBillInquiryInput(val PlateNumber: String)
