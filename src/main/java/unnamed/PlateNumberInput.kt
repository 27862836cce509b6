/*
 * Holds one plate number, which Gson maps to and from the JSON key PlateNumber.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PlateNumberInput(
    @SerializedName("PlateNumber")
    val PlateNumber: String
) {
    override fun toString(): String = "Input(PlateNumber=$PlateNumber)"
}
