/*
 * Groups a call-center number, a USSD-payment disable flag and banners.
 */
package ir.elrira.ghabzino.model.constant

data class ConfigFile(
    val CallCenterPhoneNumber: String,
    val DisableUssdPayment: Boolean,
    val Banners: List<Banner>
)
