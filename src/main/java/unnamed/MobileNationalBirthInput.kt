/*
 * Gson model holding one string under the key MobileNumberAndNationalIDAndBirthDate. InputData
 * holds a mobile number, national ID and birth date as separate strings, and nothing here converts
 * between the two forms.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MobileNationalBirthInput(
    @SerializedName("MobileNumberAndNationalIDAndBirthDate")
    val MobileNumberAndNationalIDAndBirthDate: String
) {
    override fun toString(): String {
        return "Input(MobileNumberAndNationalIDAndBirthDate=$MobileNumberAndNationalIDAndBirthDate)"
    }

    data class InputData(
        val MobileNumber: String,
        val NationalID: String,
        val BirthDate: String
    ) {
        override fun toString(): String {
            return "InputData(MobileNumber=$MobileNumber, NationalID=$NationalID, BirthDate=$BirthDate)"
        }

    }
}
