/*
 * Gson model for a response carrying one unique ID string.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UniqueIdOutput(
    @SerializedName("UniqueID")
    val UniqueID: String
) {
    override fun toString(): String = "Output(UniqueID=$UniqueID)"
}
