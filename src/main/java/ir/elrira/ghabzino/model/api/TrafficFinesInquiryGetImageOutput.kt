package ir.elrira.ghabzino.model.api

/**
 * Both images come back as URL strings, not as image data.
 */
data class TrafficFinesInquiryGetImageOutput(
    val PlateImageUrl: String,
    val VehicleImageUrl: String
) {
    // The older result screens read the fields under these names.
    val plateImageUrl get() = PlateImageUrl
    val vehicleImageUrl get() = VehicleImageUrl
}
