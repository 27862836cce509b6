/*
 * Gson-mapped request body carrying one gas bill ID under key GasBillID.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GasBillInput(
    @SerializedName("GasBillID")
    val GasBillID: String,
) {
    override fun toString(): String = "Input(GasBillID=$GasBillID)"
}
