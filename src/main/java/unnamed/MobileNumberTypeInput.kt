/*
 * Gson-mapped input with a mobile number and an optional (nullable) type, implementing the
 * MobileNumberType contract.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MobileNumberTypeInput(
    @SerializedName("MobileNumber")
    override val MobileNumber: String,
    @SerializedName("Type")
    override val Type: String?,
) : MobileNumberType() {
    override fun toString(): String {
        return "Input(MobileNumber=$MobileNumber, Type=$Type)"
    }
}
