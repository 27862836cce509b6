/*
 * Wraps one string that Gson maps to the JSON key PlateNumberAndMobileNumberAndNationalID; nothing
 * here splits or validates it.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PlateNumberInput2
    (
    @SerializedName("PlateNumberAndMobileNumberAndNationalID")
    val plateNumberAndMobileNumberAndNationalID: String
) {
    override fun toString(): String =
        "Input(PlateNumberAndMobileNumberAndNationalID=$plateNumberAndMobileNumberAndNationalID)"
}
