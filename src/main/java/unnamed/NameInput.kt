/*
 * Gson model carrying one name, serialized under the JSON key Name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class NameInput(
	@SerializedName("Name") val name: String
) {
	override fun toString(): String = "Input(Name=$name)"
}
