/*
 * Gson-mapped request naming one service; toString labels it Input.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ServiceInput(@SerializedName("Service") val Service: String) {
	override fun toString(): String = "Input(Service=$Service)"
}
