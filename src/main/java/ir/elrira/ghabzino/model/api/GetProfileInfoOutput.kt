/*
 * Carries profile fields under their stored names and adds camelCase read-only aliases for two of
 * them.
 */
package ir.elrira.ghabzino.model.api

data class GetProfileInfoOutput(
        val FirstName: String,
        val LastName: String,
        val MobileNumber: String,
        val NationalID: String,
        val PostalCode: String
) {
    @get:JvmName("firstName") val firstName get() = FirstName
    @get:JvmName("lastName") val lastName get() = LastName
}
