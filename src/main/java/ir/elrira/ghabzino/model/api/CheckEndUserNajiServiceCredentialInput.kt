/*
 * Carries mobile number and national ID; only PlateNumber may be null.
 */
package ir.elrira.ghabzino.model.api

data class CheckEndUserNajiServiceCredentialInput(
    val MobileNumber: String,
    val NationalID: String,
    val PlateNumber: String?
)
