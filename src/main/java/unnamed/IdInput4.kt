/*
 * Gson-mapped numeric ID filling the ID property InputBase declares.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class IdInput4(
    @SerializedName("ID")
    override val ID: Long
): InputBase() {
    override fun toString(): String = "Input(ID=$ID)"
}
