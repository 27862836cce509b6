/*
 * Holds one bill ID, which Gson maps to and from the JSON key ElectricityBillID.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ElectricityBillInput(
    @SerializedName("ElectricityBillID")
    val ElectricityBillID: String
) {
    override fun toString(): String = "Input(ElectricityBillID=$ElectricityBillID)"
}
