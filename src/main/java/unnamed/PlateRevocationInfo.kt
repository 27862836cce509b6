/*
 * Gson-mapped record of one plate's revocation state: national ID, raw and parsed plate number,
 * serial number, and revocation flag, time and description.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PlateRevocationInfo(
    @SerializedName("NationalID")
    val nationalID: String,
    @SerializedName("ParsedPlateNumber")
    val parsedPlateNumber: String,
    @SerializedName("PlateNumber")
    val plateNumber: String,
    @SerializedName("Revoked")
    override val revoked: Boolean,
    @SerializedName("RevokedDateTime")
    val revokedDateTime: String,
    @SerializedName("RevokedDescription")
    val revokedDescription: String?,
    @SerializedName("SerialNumber")
    val serialNumber: String,
) : RevocableItem {

    /**
     * The printed label is "PlateNumber".
     */
    override fun toString(): String =
        "PlateNumber(NationalID=$nationalID, ParsedPlateNumber=$parsedPlateNumber, PlateNumber=$plateNumber, " +
            "Revoked=$revoked, RevokedDateTime=$revokedDateTime, RevokedDescription=$revokedDescription, " +
            "SerialNumber=$serialNumber)"
}
