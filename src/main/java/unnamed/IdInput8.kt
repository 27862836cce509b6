/*
 * Wraps a single numeric ID under the Gson key ID, overriding the ID property of InputBase.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class IdInput8(
    @SerializedName("ID") override val ID: Long
): InputBase() {
    override fun toString(): String {
        return "Input(ID=${ID})"
    }
}
