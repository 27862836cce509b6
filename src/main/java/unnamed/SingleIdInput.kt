/*
 * Request wrapping one ID that overrides InputBase's ID; toString shows only it.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SingleIdInput(
    @SerializedName("ID") override val ID: Long,
) : InputBase() {
    override fun toString() = "Input(ID=$ID)"
}
