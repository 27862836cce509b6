/*
 * Bundles a required mobile number with a nullable national ID, plate number and product type for
 * Gson mapping; its toString labels the instance only as Input.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class VehicleRegistrationInput(
    @SerializedName("MobileNumber")
    val MobileNumber: String,

    @SerializedName("NationalID")
    val NationalID: String?,

    @SerializedName("PlateNumber")
    val PlateNumber: String?,

    @SerializedName("ProductType")
    val ProductType: String?
) {
    override fun toString(): String {
        return "Input(MobileNumber=${MobileNumber}, NationalID=${NationalID}, PlateNumber=${PlateNumber}, ProductType=${ProductType})"
    }
}
