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
)
