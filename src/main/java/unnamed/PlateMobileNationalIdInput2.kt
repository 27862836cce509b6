/*
 * Gson-mapped input holding one combined string under the PlateNumberAndMobileNumberAndNationalID
 * key; toString prints it as Input.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PlateMobileNationalIdInput2(
    @SerializedName("PlateNumberAndMobileNumberAndNationalID")
    val PlateNumberAndMobileNumberAndNationalID: String
) {
    override fun toString(): String =
        "Input(PlateNumberAndMobileNumberAndNationalID=$PlateNumberAndMobileNumberAndNationalID)"
}
