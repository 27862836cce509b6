/*
 * Holds the login request fields and the token that comes back, each as an immutable data class.
 */
package ir.elrira.ghabzino.model.api.login

class Login {

    data class Input(
        val ActivationCode: String,
        val ApplicationType: String,
        val ApplicationVersion: String,
        val MobileNumber: String,
        val ApplicationUniqueToken: String
    )

    data class Output(
        val Token: String
    )
}
