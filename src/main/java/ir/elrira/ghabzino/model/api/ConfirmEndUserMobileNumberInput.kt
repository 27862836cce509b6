/*
 * Pairs an activation code with the mobile number it is meant to confirm.
 */
package ir.elrira.ghabzino.model.api

data class ConfirmEndUserMobileNumberInput(
    val ActivationCode: String,
    val MobileNumber: String
)
