/*
 * Carries a mobile number and an optional type that defaults to null.
 */
package ir.elrira.ghabzino.model.api

data class MobileBillInquiryInput(
    val MobileNumber: String,
    val Type: String? = null
)
