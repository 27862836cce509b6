/*
 * Gson-mapped passport record in which every date and time field stays a raw string with no
 * parsing. Message is the only property declared nullable. The remaining properties are non-null
 * Strings and Booleans.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PassportInfo(
    @SerializedName("ExpirationDateTime")
    val ExpirationDateTime: String,
    @SerializedName("HasPassport")
    val HasPassport: Boolean,
    @SerializedName("HasImage")
    val HasImage: Boolean,
    @SerializedName("IssueDateTime")
    val IssueDateTime: String,
    @SerializedName("Message")
    val Message: String?,
    @SerializedName("Number")
    val Number: String,
    @SerializedName("PostalBarcode")
    val PostalBarcode: String,
    @SerializedName("RequestDateTime")
    val RequestDateTime: String,
    @SerializedName("RequestStatus")
    val RequestStatus: String,
    @SerializedName("Status")
    val Status: String
) {
    /**
     * Prints under a "Passport" label with JSON-style key names and includes all ten properties,
     * so a null Message shows as "null".
     */
    override fun toString() =
        "Passport(ExpirationDateTime=$ExpirationDateTime, HasPassport=$HasPassport, HasImage=$HasImage, " +
            "IssueDateTime=$IssueDateTime, Message=$Message, Number=$Number, PostalBarcode=$PostalBarcode, " +
            "RequestDateTime=$RequestDateTime, RequestStatus=$RequestStatus, Status=$Status)"
}
