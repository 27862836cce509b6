package unnamed

/** The car annual toll file registration's input: the green sheet's photo (Base64), the flag sent with it and the owner's mobile number. */
data class CarFileRegistrationRequest(
    @i55("Image")
    val Image: String,
    @i55("IsOtpRequired")
    val IsOtpRequired: Boolean,
    @i55("MobileNumber")
    val MobileNumber: String
)
