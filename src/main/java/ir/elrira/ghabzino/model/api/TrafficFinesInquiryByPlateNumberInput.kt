/*
 * Holds the plate-number inquiry's input as a single string field.
 */
package ir.elrira.ghabzino.model.api

data class TrafficFinesInquiryByPlateNumberInput(
    val PlateNumberAndMobileNumberAndNationalID: String
)
