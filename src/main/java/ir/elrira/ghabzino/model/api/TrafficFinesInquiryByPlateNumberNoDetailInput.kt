/*
 * Request body holding only the plate-number string for an inquiry.
 */
package ir.elrira.ghabzino.model.api

data class TrafficFinesInquiryByPlateNumberNoDetailInput(
    val PlateNumber: String
)
