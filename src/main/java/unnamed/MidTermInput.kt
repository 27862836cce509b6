/*
 * Gson request model that carries a MidTerm flag together with a lookup Type and its Value.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MidTermInput(
    @SerializedName("MidTerm") val MidTerm: Boolean,
    @SerializedName("Type") val Type: String,
    @SerializedName("Value") val Value: String,
) {
    override fun toString(): String = "Input(MidTerm=$MidTerm, Type=$Type, Value=$Value)"
}
