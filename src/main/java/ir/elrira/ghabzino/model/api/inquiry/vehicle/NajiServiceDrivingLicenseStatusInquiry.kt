/*
 * Holds the request and response shapes for a driving-license status inquiry: Input carries one
 * combined mobile-and-national-ID string, and Output pairs the inquiry's history record with its
 * License entries.
 */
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
         * Joins the two names with one space, so "A" and "B" give "A B".
         */
        val fullName get() = "$FirstName $LastName"

        // The older result screens read the fields under these names.
        @get:JvmName("barcode") val barcode get() = Barcode
        /**
         * Each lowercase property here would otherwise compile to the same JVM getter as its
         * capitalized twin, such as getDateTime(), and clash; JvmName renames it to dateTime().
         */
        @get:JvmName("dateTime") val dateTime get() = DateTime
        @get:JvmName("nationalID") val nationalID get() = NationalID
        @get:JvmName("number") val number get() = Number
        @get:JvmName("status") val status get() = Status
        @get:JvmName("type") val type get() = Type
        @get:JvmName("validityPeriodInYears") val validityPeriodInYears get() = ValidityPeriodInYears
    }
}
