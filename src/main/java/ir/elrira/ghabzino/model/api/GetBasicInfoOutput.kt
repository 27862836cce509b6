/*
 * Carries basic settings as immutable fields, and defines four string constants for product status
 * values.
 */
package ir.elrira.ghabzino.model.api

import ir.elrira.ghabzino.model.constant.KeyValue

data class GetBasicInfoOutput(
    val CallCenterPhoneNumber: String,
    val DisableUssdPayment: Boolean,
    val ConfigFile: String,
    val InsuranceWebViewLink:String,
    val ServiceStatusList: List<KeyValue>?,
) {
    companion object {
        const val PRODUCT_STATUS_REMOVED = "Removed"
        const val PRODUCT_STATUS_DISABLED = "Disable"
        const val PRODUCT_STATUS_ENABLED = "Enable"
        const val PRODUCT_STATUS_EXPERIMENTAL = "Experimental"
    }
}
