/*
 * Same shape as SingleIdInput: one serialized ID overriding InputBase's, printed as Input.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SingleIdInputAlt(
    @SerializedName("ID") override val ID: Long,
) : InputBase() {
    override fun toString() = "Input(ID=$ID)"
}
