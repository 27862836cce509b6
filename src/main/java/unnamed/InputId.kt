/*
 * Request body that Gson maps to and from JSON holding a single ID under the key "ID".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InputId(
    @SerializedName("ID")
    override val ID: Long
): InputBase() {
    override fun toString(): String = "Input(ID=$ID)"
}
