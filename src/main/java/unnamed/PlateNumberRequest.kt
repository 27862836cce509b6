/*
 * Carries one PlateNumber string, serialized by Gson under the PlateNumber key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PlateNumberRequest(

    @SerializedName("PlateNumber")
    val PlateNumber: String,

    ) {
    override fun toString(): String = "Input(PlateNumber=$PlateNumber)"
}
