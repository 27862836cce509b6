/*
 * Wraps a single Long ID, sent under key ID, for InputBase.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class IdRequest(
    @SerializedName("ID")
    override val ID: Long
) : InputBase() {
    override fun toString(): String = "Input(ID=$ID)"
}
