/*
 * Holds first and last names; NationalID and PostalCode may be null.
 */
package ir.elrira.ghabzino.model.api

data class UpdateProfileInfoInput(
    val FirstName: String,
    val LastName: String,
    val NationalID: String?,
    val PostalCode: String?
)
