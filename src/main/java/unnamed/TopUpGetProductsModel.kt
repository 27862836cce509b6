package unnamed

/**
 * Fields are var, so they can change after construction; only Service may be null.
 */
data class TopUpGetProductsModel(
    @SerializedName("Service")
    var Service: String?,
    @SerializedName("Operator")
    var Operator: String,
    @SerializedName("SimType")
    var SimType: String,
    @SerializedName("LineNumber")
    var LineNumber: String,
)
