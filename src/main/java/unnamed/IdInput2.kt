/*
 * Gson-mapped input that carries a single numeric ID.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class IdInput2(
    @SerializedName("ID")
    override val ID: Long,
) : InputBase() {
    override fun toString(): String {
        return "Input(ID=$ID)"
    }
}
