/*
 * Gson-mapped request carrying one ID, overriding the ID that InputBase declares.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class IdInput5(
    @SerializedName("ID")
    override val ID: Long
) : InputBase() {
    override fun toString() = "Input(ID=$ID)"
}
