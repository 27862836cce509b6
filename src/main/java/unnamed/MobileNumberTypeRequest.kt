package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Request body with a mobile number and a nullable type. Its fields and toString text match
 * MobileNumberTypeInput exactly.
 */
data class MobileNumberTypeRequest(
    @SerializedName("MobileNumber")
    override val MobileNumber: String,
    @SerializedName("Type")
    override val Type: String?,
) : MobileNumberType() {
    override fun toString(): String {
        return "Input(MobileNumber=$MobileNumber, Type=$Type)"
    }
}
