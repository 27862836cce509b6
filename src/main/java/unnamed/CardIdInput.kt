/*
 * Carries a single card identifier, written and read by Gson under the JSON key CardID.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CardIdInput(
    @SerializedName("CardID")
    val CardID: String
)
