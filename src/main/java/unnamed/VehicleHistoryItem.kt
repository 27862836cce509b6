package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One row of a plate's history: the vehicle the plate was on and when it was attached and detached.
 */
data class VehicleHistoryItem(
    @SerializedName("VehicleBrand")
    val vehicleBrand: String?,
    @SerializedName("VehicleType")
    val vehicleType: String?,
    @SerializedName("VehicleModel")
    val vehicleModel: String?,
    @SerializedName("AttachDate")
    val attachDate: String?,
    @SerializedName("DetachDate")
    val detachDate: String?
)

/** The same row under the name the plate history response uses. */
typealias PlateHistoryItem = VehicleHistoryItem
