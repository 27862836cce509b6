/*
 * Describes one international payment gateway for JSON mapping, with a display name beside a plain
 * name and an icon ID or URL.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Only isSelected and gatewayId are mutable; isSelected starts false.
 */
data class InternationalPaymentGateway(
    @SerializedName("showName")
    val showName: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("icon")
    val icon: Int?,
    @SerializedName("iconUrl")
    val iconUrl: String? = null,
    @SerializedName("description")
    val description: String?,
    @SerializedName("isSelected")
    var isSelected: Boolean = false,
    @SerializedName("gatewayId")
    var gatewayId: Long
)
