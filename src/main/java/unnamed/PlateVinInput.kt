/*
 * Carries a reassignable, nullable UniqueToken and a fixed combined plate, VIN and national ID
 * string, and Gson writes each one under the name in its SerializedName annotation.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PlateVinInput(
    @field:SerializedName("UniqueToken")
    var UniqueToken: String?,
    @field:SerializedName("PlateNumberAndVinAndNationalID")
    val PlateNumberAndVinAndNationalID: String
) {
    /**
     * The text is labelled Input rather than PlateVinInput, and a null UniqueToken prints as null.
     */
    override fun toString(): String {
        return "Input(UniqueToken=" + UniqueToken + ", PlateNumberAndVinAndNationalID=" +
            PlateNumberAndVinAndNationalID + ")"
    }
}
