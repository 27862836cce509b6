/*
 * Carries one Long ID as JSON key ID; toString prints Input(ID=…).
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class IdInput(

	@SerializedName("ID")
    override val ID: Long
) : InputBase() {
    override fun toString(): String = "Input(ID=$ID)"
}
