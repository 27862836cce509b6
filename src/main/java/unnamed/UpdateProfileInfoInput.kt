package unnamed

/**
 * FirstName and LastName are required; NationalID and PostalCode may be null.
 */
data class UpdateProfileInfoInput(
    @i55("FirstName") val FirstName: String,

    @i55("LastName") val LastName: String,

    @i55("NationalID") val NationalID: String?,

    @i55("PostalCode") val PostalCode: String?

)
