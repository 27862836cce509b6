package ir.elrira.ghabzino.model.api

/**
 * Both images come back as URL strings, not as image data.
 */
data class TrafficFinesInquiryGetImageOutput(
    val PlateImageUrl: String,
    val VehicleImageUrl: String
) {
    // The older result screens read the fields under these names.
    @get:JvmName("plateImageUrl") val plateImageUrl get() = PlateImageUrl
    @get:JvmName("vehicleImageUrl") val vehicleImageUrl get() = VehicleImageUrl
}
