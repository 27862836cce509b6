/*
 * Operator-list request naming a service, with constants for the charge and internet-package
 * services.
 */
package ir.elrira.ghabzino.model.api

data class TopUpGetOperatorsListInput(
    val Service: String,
) {
    companion object {
        const val TOPUP_CHARGE = "TopUpCharge"
        const val TOPUP_INTERNET_PACKAGE = "TopUpInternetPackage"
    }
}
