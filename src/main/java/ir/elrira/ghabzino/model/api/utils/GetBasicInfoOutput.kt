/*
 * Bundles basic settings in one data class: a call center number, a flag for USSD payment, guide
 * and config text, image and web view links, optional regex patterns, and service lists. Fields
 * typed with ? may be null, while SupportedFreewayList is always a non-null list.
 */
package ir.elrira.ghabzino.model.api.utils

import ir.elrira.ghabzino.model.applogic.utils.KeyValue

data class GetBasicInfoOutput(
    val CallCenterPhoneNumber: String,
    val DisableUssdPayment: Boolean,
    val NotificationGuide: String,
    val ConfigFile: String,
    val InsuranceWebViewLink: String,
    val ExtractNumberRegex: String?,
    val NajiServiceVehicleAuthenticityRegex: String?,
    val MciExtendedBillRegex: String?,
    val ApplicationHeaderImageLink: String?,
    val ApplicationFrameImageLink: String?,
    val SupportedFreewayList: List<String>,
    val ServiceStatusList: List<ServiceStatus>?,
    val TopMostUsedServices: List<KeyValue>?,
) {
    /**
     * One keyed status entry, where Value and Description may be null.
     */
    data class ServiceStatus(
        val Key: String,
        val Value: String?,
        val Description: String?
    )

    /**
     * Status words kept as fixed strings: Enable, Disable, New, Removed and Experimental.
     */
    companion object {
        const val PRODUCT_STATUS_ENABLED = "Enable"
        const val PRODUCT_STATUS_DISABLED = "Disable"
        const val PRODUCT_STATUS_NEW = "New"
        const val PRODUCT_STATUS_REMOVED = "Removed"
        const val PRODUCT_STATUS_EXPERIMENTAL = "Experimental"
    }
}
