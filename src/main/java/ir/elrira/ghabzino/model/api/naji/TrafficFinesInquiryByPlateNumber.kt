/*
 * Holds the request for a plate-number inquiry, sent as a single string field.
 */
package ir.elrira.ghabzino.model.api.naji

class TrafficFinesInquiryByPlateNumber {

    data class Input(
        val PlateNumberAndMobileNumberAndNationalID: String
    )

}
