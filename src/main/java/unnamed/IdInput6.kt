/*
 * Holds one ID, serialized under key ID, as an InputBase subclass.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class IdInput6(
    @SerializedName("ID")
    override val ID: Long
) : InputBase() {
    override fun toString(): String {
        return "Input(ID=$ID)"
    }
}
