/*
 * Gson-mapped pair of JSON strings, "Type" and "Value", printed under an "Input" label.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Input3(
    @SerializedName("Type")
    val Type: String,
    @SerializedName("Value")
    val Value: String
) {
    override fun toString() = "Input(Type=$Type, Value=$Value)"
}
