/*
 * Holds the fields sent to ask for an activation code and the Boolean returned with it.
 */
package ir.elrira.ghabzino.model.api.login

class RequestActivationCode {

    data class Input(
        val ApplicationType: String,
        val ApplicationUniqueToken: String,
        val ApplicationVersion: String,
        val MobileNumber: String
    )

    data class Output(
        val TwoPhaseAuthentication: Boolean
    )
}
