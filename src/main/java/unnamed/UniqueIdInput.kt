/*
 * Gson-mapped input holding one UniqueID string, printed as Input.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UniqueIdInput(
    @SerializedName("UniqueID")
    val UniqueID: String
) {
    override fun toString(): String = "Input(UniqueID=$UniqueID)"
}
