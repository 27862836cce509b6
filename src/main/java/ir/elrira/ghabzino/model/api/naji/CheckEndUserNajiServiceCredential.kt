/*
 * Request and response shapes for a credential check, where PlateNumber may be null.
 */
package ir.elrira.ghabzino.model.api.naji

class CheckEndUserNajiServiceCredential {
    data class Input(val MobileNumber: String, val NationalID: String, val PlateNumber: String?)
    data class Output(val FirstName: String, val LastName: String, val OtpRequired: Boolean)
}
