/*
 * Request body holding a single UniqueID string, which Gson serializes under "UniqueID".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UniqueIdRequest(
    @SerializedName("UniqueID")
    val UniqueID: String,
)
