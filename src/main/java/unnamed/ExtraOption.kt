/*
 * Gson model for one option entry, holding a title and two icon integers.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ExtraOption(
    @SerializedName("title")
    val title: String,
    @SerializedName("startIcon")
    val startIcon: Int ,
    @SerializedName("endIcon")
    val endIcon: Int
)
