/*
 * Gson input carrying one plate number string under the "PlateNumber" key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PlateNumberInput3(
    @SerializedName("PlateNumber")
    val PlateNumber: String
) {
    override fun toString(): String = "Input(PlateNumber=$PlateNumber)"
}
