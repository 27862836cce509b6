/*
 * Gson-mapped input carrying one combined string under the key
 * PlateNumberAndMobileNumberAndNationalID.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PlateMobileNationalIdInput(
    @SerializedName("PlateNumberAndMobileNumberAndNationalID")
    val PlateNumberAndMobileNumberAndNationalID: String,
) {
    override fun toString(): String {
        return "Input(PlateNumberAndMobileNumberAndNationalID=$PlateNumberAndMobileNumberAndNationalID)"
    }
}
