/*
 * Gson request body pairing a gateway ID with a queue ID, both as Long.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GatewayQueueInput(
    @SerializedName("GatewayID") val GatewayID: Long,
    @SerializedName("QueueID") val QueueID: Long
) {
    override fun toString(): String {
        return "Input(GatewayID=$GatewayID, QueueID=$QueueID)"
    }
}
