/*
 * Gson request naming a vehicle by national ID, plate number and VIN; toString labels it Input,
 * not the class name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class VehicleIdentityInput(
    @SerializedName("NationalID") val NationalID: String,
    @SerializedName("PlateNumber") val PlateNumber: String, //شماره پلاک ماشین
    @SerializedName("VIN") val VIN: String,
) {
    override fun toString() = "Input(NationalID=$NationalID, PlateNumber=$PlateNumber, VIN=$VIN)"
}
