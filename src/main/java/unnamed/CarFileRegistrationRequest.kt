package unnamed

import com.google.gson.annotations.SerializedName

/** The car annual toll file registration's input: the green sheet's photo (Base64), the flag sent with it and the owner's mobile number. */
data class CarFileRegistrationRequest(
    @SerializedName("Image")
    val Image: String,
    @SerializedName("IsOtpRequired")
    val IsOtpRequired: Boolean,
    @SerializedName("MobileNumber")
    val MobileNumber: String
)
