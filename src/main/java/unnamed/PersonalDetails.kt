package unnamed

data class PersonalDetails(
    @JsonName("FirstName") val FirstName: String,
    @JsonName("LastName") val LastName: String,
    @JsonName("MobileNumber") val MobileNumber: String,
    @JsonName("MobileNumberHash") val MobileNumberHash: String,
    @JsonName("NationalID") val NationalID: String?,
    @JsonName("PostalCode") val PostalCode: String?,
) {
    /**
     * NationalID and PostalCode may be absent and print as null; the mobile number appears beside
     * its hash.
     */
    override fun toString(): String =
        "Output(FirstName=$FirstName, LastName=$LastName, MobileNumber=$MobileNumber, MobileNumberHash=$MobileNumberHash, NationalID=$NationalID, PostalCode=$PostalCode)"
}
