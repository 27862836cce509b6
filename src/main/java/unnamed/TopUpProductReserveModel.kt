/*
 * Gson-mapped pair of LineNumber and ProductCode values under same-named JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TopUpProductReserveModel(
    @SerializedName("LineNumber")
    var LineNumber: String,
    @SerializedName("ProductCode")
    var ProductCode: String
)
