package unnamed

data class License(
    @JsonName("Barcode")
    val barcode: String,
    @JsonName("DateTime")
    val dateTime: String,
    @JsonName("FirstName")
    val firstName: String,
    @JsonName("LastName")
    val lastName: String,
    @JsonName("NationalID")
    val nationalID: String,
    @JsonName("Number")
    val number: String,
    @JsonName("Status")
    val status: String,
    @JsonName("Type")
    val type: String,
    @JsonName("ValidityPeriodInYears")
    val validityPeriodInYears: String,
    @JsonName("PrintConfirmDateTime")
    val printConfirmDateTime: String? ,
    @JsonName("PrintLicenseDateTime")
    val printLicenseDateTime: String?,
    @JsonName("RequestDateTime")
    val requestDateTime: String?,
) {
    /**
     * Exported under the JSON key "fullName"; it is first and last name joined by one space, so an
     * empty part leaves a stray space.
     */
    @get:JsonName("fullName")
    val fullName: String
        get() = "$firstName $lastName"

    /**
     * Labels every field by its JSON key; the derived fullName is left out.
     */
    override fun toString(): String =
        "License(Barcode=$barcode, DateTime=$dateTime, FirstName=$firstName, LastName=$lastName, " +
            "NationalID=$nationalID, Number=$number, Status=$status, Type=$type, " +
            "ValidityPeriodInYears=$validityPeriodInYears, PrintConfirmDateTime=$printConfirmDateTime, " +
            "PrintLicenseDateTime=$printLicenseDateTime, RequestDateTime=$requestDateTime)"
}
