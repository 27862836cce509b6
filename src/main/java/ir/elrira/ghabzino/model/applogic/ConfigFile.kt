/*
 * Holds a call-center phone number, a USSD-payment switch and a list of banners.
 */
package ir.elrira.ghabzino.model.applogic

import ir.elrira.ghabzino.model.applogic.home.Banner

data class ConfigFile(
    val CallCenterPhoneNumber: String,
    val DisableUssdPayment: Boolean,
    val Banners: List<Banner>
)
