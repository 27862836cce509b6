/*
 * Input-only shape pairing an activation code with a mobile number.
 */
package ir.elrira.ghabzino.model.api.naji

class ConfirmEndUserMobileNumber {
    data class Input(val ActivationCode: String, val MobileNumber: String)
}
