/*
 * Request body that Gson maps to and from JSON holding one string under the key "Key".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InputKey(
    @SerializedName("Key")
    val Key: String
) {
    override fun toString(): String = "Input(Key=$Key)"
}
