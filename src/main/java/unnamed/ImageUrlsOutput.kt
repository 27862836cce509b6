/*
 * Gson model holding the plate and vehicle image URLs under their JSON keys; toString prints both
 * under the label "Output".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ImageUrlsOutput(
    @SerializedName("PlateImageUrl")
    val plateImageUrl: String,
    @SerializedName("VehicleImageUrl")
    val vehicleImageUrl: String
) {
    override fun toString(): String =
        "Output(PlateImageUrl=$plateImageUrl, VehicleImageUrl=$vehicleImageUrl)"
}
