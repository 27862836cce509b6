/*
 * Describes the app's remote settings as Gson reads them from JSON, with each property bound to
 * the key of the same name and nested types for the per-operator top-up limits and the per-service
 * status entries. Gson fills fields by reflection, so a key missing from the JSON can leave even a
 * property typed as non-null set to null. The nullable types mark the values that may be absent.
 * Lowercase JvmName getters give Java callers short accessors, and the companion holds the product
 * status strings.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AppConfig(

    @SerializedName("CallCenterPhoneNumber")
    val CallCenterPhoneNumber: String,

    @SerializedName("DisableUssdPayment")
    val DisableUssdPayment: Boolean,

    @SerializedName("NotificationGuide")
    val NotificationGuide: String,

    @SerializedName("ConfigFile")
    val ConfigFile: String,

    @SerializedName("InsuranceWebViewLink")
    val InsuranceWebViewLink: String,

    @SerializedName("ExtractNumberRegex")
    val ExtractNumberRegex: String?,

    @SerializedName("NajiServiceVehicleAuthenticityRegex")
    val NajiServiceVehicleAuthenticityRegex: String?,

    @SerializedName("NajiServicesRegex")
    val NajiServicesRegex: String?,

    @SerializedName("MciExtendedBillRegex")
    val MciExtendedBillRegex: String?,

    @SerializedName("ApplicationHeaderImageLink")
    val ApplicationHeaderImageLink: String?,

    @SerializedName("ApplicationFrameImageLink")
    val ApplicationFrameImageLink: String?,

    @SerializedName("SupportedFreewayList")
    val SupportedFreewayList: List<String>,

    @SerializedName("ServiceStatusList")
    val ServiceStatusList: List<ServiceStatus>?,

    @SerializedName("TopMostUsedServices")
    val TopMostUsedServices: List<SummaryItem>?,

    @SerializedName("ActiveOcrProductList")
    val ActiveOcrProductList: List<String>?,

    @SerializedName("TopUpMCIDirectConditions")
    val TopUpMCIDirectConditions: TopUpDirectChargeCondition,

    @SerializedName("TopUpIrancellDirectConditions")
    val TopUpIrancellDirectConditions: TopUpDirectChargeCondition,

    @SerializedName("TopUpRightelDirectConditions")
    val TopUpRightelDirectConditions: TopUpDirectChargeCondition,

    @SerializedName("ImageCompressionMinSize")
    val ImageCompressionMinSize: Double?,

    @SerializedName("ImageCompressionMaxSize")
    val ImageCompressionMaxSize: Double
) {
    // Without the JvmName, this getter and the one for ServiceStatusList would both compile to
    // getServiceStatusList and clash on the JVM. It returns the same list, or null when the JSON
    // has no such key.
    @get:JvmName("serviceStatusList") val serviceStatusList get() = ServiceStatusList
    // Replaces the generated data-class toString under the label GetBasicInfoOutput, listing each
    // constructor property in declaration order. A property added to the constructor appears here
    // only if it is added by hand.
    override fun toString(): String =
        "GetBasicInfoOutput(CallCenterPhoneNumber=$CallCenterPhoneNumber" +
            ", DisableUssdPayment=$DisableUssdPayment" +
            ", NotificationGuide=$NotificationGuide" +
            ", ConfigFile=$ConfigFile" +
            ", InsuranceWebViewLink=$InsuranceWebViewLink" +
            ", ExtractNumberRegex=$ExtractNumberRegex" +
            ", NajiServiceVehicleAuthenticityRegex=$NajiServiceVehicleAuthenticityRegex" +
            ", NajiServicesRegex=$NajiServicesRegex" +
            ", MciExtendedBillRegex=$MciExtendedBillRegex" +
            ", ApplicationHeaderImageLink=$ApplicationHeaderImageLink" +
            ", ApplicationFrameImageLink=$ApplicationFrameImageLink" +
            ", SupportedFreewayList=$SupportedFreewayList" +
            ", ServiceStatusList=$ServiceStatusList" +
            ", TopMostUsedServices=$TopMostUsedServices" +
            ", ActiveOcrProductList=$ActiveOcrProductList" +
            ", TopUpMCIDirectConditions=$TopUpMCIDirectConditions" +
            ", TopUpIrancellDirectConditions=$TopUpIrancellDirectConditions" +
            ", TopUpRightelDirectConditions=$TopUpRightelDirectConditions" +
            ", ImageCompressionMinSize=$ImageCompressionMinSize" +
            ", ImageCompressionMaxSize=$ImageCompressionMaxSize)"

    // Exact-text status labels kept as compile-time constants, so both Kotlin and Java code can
    // compare against them.
    companion object {
        const val PRODUCT_STATUS_ENABLED = "Enable"
        const val PRODUCT_STATUS_DISABLED = "Disable"
        const val PRODUCT_STATUS_REMOVED = "Removed"
        const val PRODUCT_STATUS_NEW = "New"
        const val PRODUCT_STATUS_EXPERIMENTAL = "Experimental"
    }

    // One instance is held in each of the three TopUp...DirectConditions properties. Nothing here
    // checks that MinimumAmount is at most MaximumAmount.
    data class TopUpDirectChargeCondition(
        @SerializedName("Coefficient")
        val Coefficient: Long,
        @SerializedName("MaximumAmount")
        val MaximumAmount: Long,
        @SerializedName("MinimumAmount")
        val MinimumAmount: Long
    )

    // One entry of ServiceStatusList: a required Key with an optional Value and Description.
    data class ServiceStatus(
        @SerializedName("Key")
        val Key: String,
        @SerializedName("Value")
        val Value: String?,
        @SerializedName("Description")
        val Description: String?
    ) {
        /**
         * Each JvmName avoids a JVM getter clash with its capitalized twin, for example getKey
         * from both Key and key.
         */
        @get:JvmName("key") val key get() = Key
        @get:JvmName("value") val value get() = Value
        @get:JvmName("description") val description get() = Description
    }
}
