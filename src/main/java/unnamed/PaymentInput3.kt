/*
 * Gson-mapped payment input holding a required gateway ID and optional euro and rial amounts.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PaymentInput3 constructor(
        @field:SerializedName("EuroAmount") val EuroAmount: Double?,
        @field:SerializedName("GatewayID") val GatewayID: Long,
        @field:SerializedName("RialAmount") val RialAmount: Long?
) {
    /**
     * Labels the output "Input" instead of the class name.
     */
    override fun toString(): String =
            "Input(EuroAmount=$EuroAmount, GatewayID=$GatewayID, RialAmount=$RialAmount)"
}
