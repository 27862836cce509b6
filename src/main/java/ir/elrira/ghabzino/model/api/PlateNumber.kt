/*
 * Holds one plate number record with its revocation state; only NationalID and ParsedPlateNumber
 * get no lowercase alias.
 */
package ir.elrira.ghabzino.model.api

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
    @get:JvmName("plateNumber") val plateNumber get() = PlateNumber
    /**
     * Without JvmName, each alias would compile to the same JVM getter as its capitalized
     * property, such as getPlateNumber, and clash. Renamed, Java callers use plateNumber(),
     * revoked() and so on, and each returns the field unchanged.
     */
    @get:JvmName("revoked") val revoked get() = Revoked
    @get:JvmName("revokedDateTime") val revokedDateTime get() = RevokedDateTime
    @get:JvmName("revokedDescription") val revokedDescription get() = RevokedDescription
    @get:JvmName("serialNumber") val serialNumber get() = SerialNumber
}
