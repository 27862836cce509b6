/*
 * Gson-mapped response whose List key holds ShaparakCard entries.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ListOutput(
    @SerializedName("List")
    val List: List<ShaparakCard>
) {
    override fun toString() = "Output(List=$List)"
}
