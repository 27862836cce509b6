/*
 * Groups the profile fields a user reads back, all as non-null strings, under a nested Output
 * type.
 */
package ir.elrira.ghabzino.model.api.userProfile

class GetProfileInfo {

    data class Output(
        val FirstName: String,
        val LastName: String,
        val MobileNumber: String,
        val NationalID: String,
        val PostalCode: String,
    )
}
