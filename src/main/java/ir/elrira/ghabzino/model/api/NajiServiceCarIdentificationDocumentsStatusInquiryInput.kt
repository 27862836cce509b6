/*
 * Carries one combined plate, mobile and national ID string, plus an optional token that defaults
 * to null.
 */
package ir.elrira.ghabzino.model.api

data class NajiServiceCarIdentificationDocumentsStatusInquiryInput(
    val PlateNumberAndMobileNumberAndNationalID: String,
    val UniqueToken: String? = null
)
