package ir.elrira.ghabzino.model.api

/**
 * RevokedDescription is the only nullable field; RevokedDateTime is a plain non-null String.
 */
data class PlateNumber(
    val NationalID: String,
    val ParsedPlateNumber: String,
    val PlateNumber: String,
    val Revoked: Boolean,
    val RevokedDateTime: String,
    val RevokedDescription: String?,
    val SerialNumber: String
) {
    // The older result screens read the fields under these names.
    val plateNumber get() = PlateNumber
    val revoked get() = Revoked
    val revokedDateTime get() = RevokedDateTime
    val revokedDescription get() = RevokedDescription
    val serialNumber get() = SerialNumber
}
