package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One saved inquiry: what was asked (type and value), how it shows, and whether it is pinned.
 */
data class Inquiry(
    @SerializedName("Description") var description: String?,
    @SerializedName("Favorite") var favorite: Boolean,
    @SerializedName("ID") val ID: Long,
    @SerializedName("Type") val type: String,
    @SerializedName("Value") val value: String,
    @SerializedName("ValueShowName") val valueShowName: String,
    @SerializedName("Operator") val operator: String? = null,
    @SerializedName("SimType") val simType: String? = null,
    @SerializedName("LineNumber") val lineNumber: String? = null
)
