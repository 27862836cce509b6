/*
 * Gson-mapped holder for a single numeric ID, overriding the ID declared in InputBase.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class IdInput3(
    @SerializedName("ID")
    override val ID: Long
) : InputBase() {

    override fun toString(): String {
        return "Input(ID=$ID)"
    }
}
