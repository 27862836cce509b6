package ir.elrira.ghabzino.model.api.inquiry.vehicle

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory

class NajiServiceDrivingLicenseStatusInquiry {
    data class Input(
        val MobileNumberAndNationalID: String
    )

    data class Output(
        val Inquiry: InquiryHistory,
        val Licenses: List<License>
    )

    data class License(
        val Barcode: String,
        val DateTime: String,
        val FirstName: String,
        val LastName: String,
        val NationalID: String,
        val Number: String,
        val Status: String,
        val Type: String,
        val ValidityPeriodInYears: String
    ) {
        /**
         * Recomputed on each read by joining FirstName and LastName with one space; an empty part
         * leaves a stray leading or trailing space.
         */
        val fullName get() = "$FirstName $LastName"

        // The older result screens read the fields under these names.
        val barcode get() = Barcode
        val dateTime get() = DateTime
        val nationalID get() = NationalID
        val number get() = Number
        val status get() = Status
        val type get() = Type
        val validityPeriodInYears get() = ValidityPeriodInYears
    }
}
