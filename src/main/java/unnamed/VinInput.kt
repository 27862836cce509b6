/*
 * Gson-mapped input holding one Vin string, printed as Input.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class VinInput(
    @SerializedName("Vin")
    val Vin: String
) {
    override fun toString(): String = "Input(Vin=$Vin)"
}
