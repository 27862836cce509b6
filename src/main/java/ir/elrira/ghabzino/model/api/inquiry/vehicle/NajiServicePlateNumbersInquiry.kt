/*
 * Holds the request and response shapes for a plate-number inquiry; Input takes an optional
 * UniqueToken that defaults to null, and Output pairs the inquiry record with its PlateNumber
 * entries.
 */
package ir.elrira.ghabzino.model.api.inquiry.vehicle

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory

class NajiServicePlateNumbersInquiry {
    data class Input(
        val MobileNumberAndNationalID: String,
        val UniqueToken: String? = null
    )

    data class Output(
        val Inquiry: InquiryHistory,
        val PlateNumbers: List<PlateNumber>
    )


    /**
     * RevokedDateTime is non-null whatever Revoked holds; only RevokedDescription may be null.
     */
    data class PlateNumber(
        val NationalID: String,
        val ParsedPlateNumber: String,
        val PlateNumber: String,
        val Revoked: Boolean,
        val RevokedDateTime: String,
        val RevokedDescription: String?,
        val SerialNumber: String,
    )

}
