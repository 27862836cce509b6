/*
 * Groups request and response shapes for checking a typed phone number.
 */
package ir.elrira.ghabzino.model.api.validation

class ValidatePhoneNumber {

    /**
     * Input.Type is a plain String, so these constants are not enforced.
     */
    companion object {
        const val MOBILE = "MOBILE"
        const val FIXED_LINE = "FIXED_LINE"
    }

    data class Input(
        val PhoneNumber: String,
        val Type: String
    )

    data class Output(
        val AreaCode: String,
        val Carrier: String,
        val CountryCode: String,
        val Description: String,
        val LocalNumber: String,
    )

}
