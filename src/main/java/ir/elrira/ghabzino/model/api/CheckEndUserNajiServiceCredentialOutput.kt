/*
 * Holds first and last name plus an OtpRequired flag.
 */
package ir.elrira.ghabzino.model.api

data class CheckEndUserNajiServiceCredentialOutput(
    val FirstName: String,
    val LastName: String,
    val OtpRequired: Boolean
)
