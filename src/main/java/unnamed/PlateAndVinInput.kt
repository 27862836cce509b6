package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Serialized under the key named in SerializedName, capitalisation included.
 */
data class PlateAndVinInput(
    @SerializedName("PlateNumberAndVin") val PlateNumberAndVin: String
) {
    override fun toString(): String = "Input(PlateNumberAndVin=$PlateNumberAndVin)"
}
