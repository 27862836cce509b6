/*
 * Carries the activation code, national ID and password sent together to confirm registration.
 */
package ir.elrira.ghabzino.model.api

data class ConfirmSakhaRegistrationInput(
    val ActivationCode: String,
    val NationalID: String,
    val Password: String
)
