/*
 * Carries profile changes: both names are required, while national ID and postal code may be null.
 */
package ir.elrira.ghabzino.model.api.userProfile

data class UpdateProfileInfoInput(
    val FirstName: String,
    val LastName: String,
    val NationalID: String?,
    val PostalCode: String?
)
