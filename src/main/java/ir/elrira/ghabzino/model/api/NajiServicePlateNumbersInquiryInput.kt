/*
 * Carries one combined mobile and national ID string, plus an optional token that defaults to
 * null.
 */
package ir.elrira.ghabzino.model.api

data class NajiServicePlateNumbersInquiryInput(
    val MobileNumberAndNationalID: String,
    val UniqueToken: String? = null
)
