/*
 * Carries one ID, which Gson reads and writes under the key "ID".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Input2(
    @SerializedName("ID") override val ID: Long
) : InputBase() {

    override fun toString(): String = "Input(ID=$ID)"
}
