/*
 * Gson-mapped request body sending one mobile number under the MobileNumber key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MobileNumberInput(
    @SerializedName("MobileNumber")
    val MobileNumber: String
) {
    override fun toString() = "Input(MobileNumber=$MobileNumber)"
}
