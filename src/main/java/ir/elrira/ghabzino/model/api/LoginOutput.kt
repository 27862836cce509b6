/*
 * Holds only the token string that a login yields.
 */
package ir.elrira.ghabzino.model.api

data class LoginOutput(
    val Token: String
)
