/*
 * Request body with a single Action string, which Gson serializes under the key "Action".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ActionRequest(
    @SerializedName("Action")
    val Action: String,
)
