/*
 * Gson request model that pairs a bill identifier with a text body under capitalized keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillInput(
    @SerializedName("Bill") val Bill: BillIdentifier,
    @SerializedName("Body") val Body: String,
) {
    override fun toString(): String = "Input(Bill=$Bill, Body=$Body)"
}
