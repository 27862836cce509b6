/*
 * Nests the input, the output and the per-license record of one license status inquiry inside a
 * holder class that has no members of its own.
 */
package ir.elrira.ghabzino.model.api

class NajiServiceDrivingLicenseStatusInquiry {
    data class Input(
        val MobileNumberAndNationalID: String,
    )

    data class Output(
        val Inquiry: InquiryHistory,
        val Licenses: List<License>,
    )

    /**
     * Every field, including the validity period in years, is held as a String.
     */
    data class License(
        val Barcode: String,
        val DateTime: String,
        val FirstName: String,
        val LastName: String,
        val NationalID: String,
        val Number: String,
        val Status: String,
        val Type: String,
        val ValidityPeriodInYears: String,
    )

}
