/*
 * Serializes one Long under the JSON key "ID", overriding the ID that InputBase declares.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class IdRequest2(
    @SerializedName("ID")
    override val ID: Long
) : InputBase() {

    override fun toString(): String {
        return "Input(ID=$ID)"
    }
}
