/*
 * Mutable Gson model whose "Operator" and "LineNumber" keys map to differently named properties.
 * Only service may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TopUpGetProductsModel(
    @SerializedName("Service")
    var service: String?,
    @SerializedName("Operator")
    var operatorName: String,
    @SerializedName("SimType")
    var simType: String,
    @SerializedName("LineNumber")
    var mobileNumber: String,
)
