/*
 * Carries the mobile number and national ID sent with a Sakha password-recovery request.
 */
package ir.elrira.ghabzino.model.api

data class ForgotSakhaPasswordInput(
    val MobileNumber: String,
    val NationalID: String
)
