/*
 * Gson-mapped license record that holds every value as a string, dates and validity period
 * included; only the print and request timestamps may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class License(
    @SerializedName("Barcode")
    val barcode: String,
    @SerializedName("DateTime")
    val dateTime: String,
    @SerializedName("FirstName")
    val firstName: String,
    @SerializedName("LastName")
    val lastName: String,
    @SerializedName("NationalID")
    val nationalID: String,
    @SerializedName("Number")
    val number: String,
    @SerializedName("Status")
    val status: String,
    @SerializedName("Type")
    val type: String,
    @SerializedName("ValidityPeriodInYears")
    val validityPeriodInYears: String,
    @SerializedName("PrintConfirmDateTime")
    val printConfirmDateTime: String? ,
    @SerializedName("PrintLicenseDateTime")
    val printLicenseDateTime: String?,
    @SerializedName("RequestDateTime")
    val requestDateTime: String?,
) {
    /**
     * Recomputed on each read as first name, a space, then last name, so "A" and "B" give "A B";
     * it is not a constructor property, so equals and hashCode ignore it.
     */
    @get:SerializedName("fullName")
    val fullName: String
        get() = "$firstName $lastName"

    /**
     * Lists the constructor fields under their JSON keys and leaves out fullName.
     */
    override fun toString(): String =
        "License(Barcode=$barcode, DateTime=$dateTime, FirstName=$firstName, LastName=$lastName, " +
            "NationalID=$nationalID, Number=$number, Status=$status, Type=$type, " +
            "ValidityPeriodInYears=$validityPeriodInYears, PrintConfirmDateTime=$printConfirmDateTime, " +
            "PrintLicenseDateTime=$printLicenseDateTime, RequestDateTime=$requestDateTime)"
}
