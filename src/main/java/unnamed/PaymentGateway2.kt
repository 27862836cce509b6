/*
 * Describes one selectable payment gateway. The ID, icon and display name are fixed, while select
 * and description are vars that can change after parsing.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PaymentGateway2(
    @SerializedName("GatewayID")
    val gatewayID: Long,
    @SerializedName("GatewayIcon")
    val gatewayIcon: String,
    @SerializedName("GatewayShowName")
    val gatewayShowName: String,
    @SerializedName("Select")
    var select: Boolean,
    @SerializedName("Description")
    var description: String? = null
) {
    /**
     * Labeled PaymentGateway; an unset description prints as null.
     */
    override fun toString(): String =
        "PaymentGateway(GatewayID=$gatewayID, GatewayIcon=$gatewayIcon, GatewayShowName=$gatewayShowName, Select=$select, Description=$description)"
}
