/*
 * Carries a mobile number, activation code and application type, version and unique token.
 */
package ir.elrira.ghabzino.model.api

data class LoginInput(
    val ActivationCode: String,
    val ApplicationType: String,
    val ApplicationVersion: String,
    val MobileNumber: String,
    val ApplicationUniqueToken: String
)
