/*
 * Gson-mapped app configuration: call-center number, a USSD-payment switch and the Banner list.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ConfigFile(
    @SerializedName("CallCenterPhoneNumber") val CallCenterPhoneNumber: String,
    @SerializedName("DisableUssdPayment") val DisableUssdPayment: Boolean,
    @SerializedName("Banners") val Banners: List<Banner>
)
