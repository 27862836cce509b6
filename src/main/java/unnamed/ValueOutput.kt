/*
 * Gson-mapped response wrapping one string under the JSON key Value.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ValueOutput(
    @SerializedName("Value")
    val Value: String
) {
    override fun toString() = "Output(Value=$Value)"
}
