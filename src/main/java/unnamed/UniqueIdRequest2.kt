/*
 * Gson request body carrying a single string identifier under JSON key UniqueID.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UniqueIdRequest2(
    @SerializedName("UniqueID")
    val UniqueID: String
) {
    override fun toString(): String = "Input(UniqueID=$UniqueID)"
}
